/*
 * Displays one web page in a WebView behind a progress dialog, as the view side of a presenter
 * pair. The first view creation inflates the layout, injects fields from the host MenuActivity's
 * component and hands this view to the presenter, whose onLoad calls back into loadUrl. When the
 * page finishes or fails, the dialog is hidden.
 */
package apploading.android.app.screens.termsconditions;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import apploading.android.R;
import apploading.android.app.literals.LiteralsDatasource;
import apploading.android.app.screens.menu.MenuActivity;
import apploading.android.widget.CustomProgressDialog;

import butterknife.ButterKnife;

import im.delight.android.webview.AdvancedWebView;

import javax.inject.Inject;

public class TermsConditionsFragment extends Fragment implements TermsConditionsView {
    @Inject
    CustomProgressDialog progressDialog;

    @Inject
    TermsConditionsPresenter presenter;

    @Inject
    LiteralsDatasource literalsDatasource;

    private AdvancedWebView webView;
    private View view;

    public TermsConditionsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Reuse the already inflated view when the fragment is shown again
        if (view != null) {
            // Returning early skips injection and initPresenter, so the presenter is asked to load
            // only once per fragment instance.
            return view;
        }

        view = inflater.inflate(R.layout.fragment_terms_conditions, container, false);

        ((MenuActivity)getActivity()).getComponent().inject(this);

        ButterKnife.bind(this, view);

        webView = view.findViewById(R.id.webview_terms_conditions);

        initPresenter();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Both null checks cover a fragment destroyed before onCreateView ever ran, when neither
        // field has been set.
        if (webView != null) {
            webView.onDestroy();
        }

        if (presenter != null) {
            presenter.dropView(this);
        }
    }

    @Override
    public void initPresenter() {
        // takeView must come before onLoad, which reads the view back and throws a
        // RuntimeException when none is attached.
        presenter.takeView(this);
        presenter.onLoad(null);
    }

    @Override
    public void showProgressBar() {
        progressDialog.show();
    }

    @Override
    public void hideProgressBar() {
        progressDialog.hide();
    }

    @Override
    public void loadUrl(String url) {
        // Shown here and hidden only by the listener callbacks below.
        showProgressBar();

        if (webView != null) {
            webView.setListener(getActivity(), new AdvancedWebView.Listener() {
                @Override
                public void onPageStarted(String url, Bitmap favicon) {}

                @Override
                public void onPageFinished(String url) {
                    hideProgressBar();
                }

                @Override
                public void onPageError(int errorCode, String description, String failingUrl) {
                    // Hiding on error as well keeps a failed load from leaving the dialog on
                    // screen.
                    hideProgressBar();
                }

                @Override
                public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {}

                @Override
                public void onExternalPageRequest(String url) {}
            });
            webView.loadUrl(url);
        }
    }
}
