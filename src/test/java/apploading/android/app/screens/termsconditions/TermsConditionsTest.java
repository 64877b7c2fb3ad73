/*
 * Checks the terms screen opened from the menu. Its web view loads a fixed page, and a progress
 * dialog stays up until the screen's web client reports either a finished load or an error.
 * openTerms stores the literals and marks the location info as shown, so the first-start dialog
 * cannot become the latest dialog. Both tests rely on that, because they read the latest dialog as
 * the progress.
 */
package apploading.android.app.screens.termsconditions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import apploading.android.R;
import apploading.android.app.screens.menu.MenuActivity;
import apploading.android.app.screens.menu.ui.MenuType;
import apploading.android.testing.AppTestBase;

import im.delight.android.webview.AdvancedWebView;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class TermsConditionsTest extends AppTestBase {

    /** Opens the terms screen from the drawer and returns its web view. */
    private static AdvancedWebView openTerms() {
        storeLiterals();
        datastore().locationPermissionInfoShown().put(true);
        MenuActivity menu = startMenu();

        // Calls the menu's item handler directly instead of going through the drawer, then idles
        // so the fragment is attached before its web view is looked up.
        menu.onMenuItemClick(MenuType.TERMSCONDITIONS);
        shadowOf(Looper.getMainLooper()).idle();
        return menu.findViewById(R.id.webview_terms_conditions);
    }

    @Test
    public void termsPageLoadsWithProgressUntilFinished() {
        AdvancedWebView webView = openTerms();

        ShadowWebView page = shadowOf(webView);
        assertEquals("https://www.company.example/politica-de-privacidad-3/", page.getLastLoadedUrl());
        // The latest dialog is the progress one, because the location info dialog was suppressed.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        // The shadow does not complete loads by itself, so the test calls onPageFinished on the
        // client the screen installed.
        page.getWebViewClient().onPageFinished(webView, page.getLastLoadedUrl());
        assertFalse(progress.isShowing());
    }

    @Test
    public void failedPageLoadHidesTheProgress() {
        AdvancedWebView webView = openTerms();
        ShadowWebView page = shadowOf(webView);
        Dialog progress = ShadowDialog.getLatestDialog();
        // Describes a main-frame GET for the loaded URL, the request the error is reported
        // against.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(page.getLastLoadedUrl()); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        // An error object with a disconnected-network description.
        WebResourceError offline = new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "net::ERR_INTERNET_DISCONNECTED"; }
        };

        // The error is delivered through the screen's own client, which must close the progress
        // dialog.
        page.getWebViewClient().onReceivedError(webView, request, offline);

        assertFalse(progress.isShowing());
    }
}
