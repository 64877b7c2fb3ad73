package apploading.android.app.screens.termsconditions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import apploading.android.R;
import apploading.android.app.screens.menu.MenuActivity;
import apploading.android.app.screens.menu.ui.MenuType;
import apploading.android.testing.AppTestBase;

import im.delight.android.webview.AdvancedWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class TermsConditionsTest extends AppTestBase {

    @Test
    public void termsPageLoadsWithProgressUntilFinished() {
        storeLiterals();
        datastore().locationPermissionInfoShown().put(true);
        MenuActivity menu = startMenu();

        menu.onMenuItemClick(MenuType.TERMSCONDITIONS);
        shadowOf(Looper.getMainLooper()).idle();

        AdvancedWebView webView = menu.findViewById(R.id.webview_terms_conditions);
        ShadowWebView page = shadowOf(webView);
        assertEquals("https://www.company.example/politica-de-privacidad-3/", page.getLastLoadedUrl());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        page.getWebViewClient().onPageFinished(webView, page.getLastLoadedUrl());
        assertFalse(progress.isShowing());
    }
}
