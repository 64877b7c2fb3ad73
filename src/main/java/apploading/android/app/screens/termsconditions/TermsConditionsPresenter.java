/*
 * Presenter whose only work on load is to tell its attached view to open one fixed web address;
 * dropping the view needs no cleanup.
 */
package apploading.android.app.screens.termsconditions;

import apploading.android.base.mvp.Presenter;

import javax.inject.Inject;

public class TermsConditionsPresenter extends Presenter<TermsConditionsView, Void> {

    @Inject
    public TermsConditionsPresenter() {

    }

    @Override
    public void onLoad(Void aVoid) {
        TermsConditionsView view = getView();

        // Loading without an attached view is treated as a programming error.
        if (view == null) {
            throw new RuntimeException("null view");
        }

        view.loadUrl("https://www.company.example/politica-de-privacidad-3/");
    }

    @Override
    public void onDroppingView() {

    }
}
