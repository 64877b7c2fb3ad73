/*
 * Drives the app under Robolectric as a manual run rather than a test with assertions. It builds
 * the splash activity and takes the intent the splash hands on. It starts the menu activity with
 * that intent, then prints the visible text of each screen, any material dialog that is showing,
 * and the map page's last URL. The backend address comes from a system property, which is
 * defaulted here when unset, so it has to be in place before any activity is built.
 */
package apploading.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import apploading.android.app.screens.menu.MenuActivity;
import apploading.android.app.screens.splash.SplashActivity;
import apploading.android.testing.AppTestBase;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the app in Robolectric against the backend at the "meteoclim.baseUrl" property (the
 * stand-in server on port 8080 by default): splash until the menu opens, printing each screen.
 * Started by the README's start command; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() {
        // The default is set only when the property is absent, so a value given on the command
        // line wins; it happens before the splash is built so the app sees it from the start.
        if (System.getProperty("meteoclim.baseUrl") == null) System.setProperty("meteoclim.baseUrl", "http://127.0.0.1:8080/");
        System.out.println("Backend: " + System.getProperty("meteoclim.baseUrl"));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print("Splash", splash.findViewById(android.R.id.content));
        // Reusing the intent the splash asked for means the menu receives whatever extras the
        // splash put on it.
        Intent next = AppTestBase.splashNext();
        System.out.println("Splash finished: " + splash.isFinishing() + ", next: " + next.getComponent().getShortClassName());

        Activity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        // Idling the main looper lets posted work, such as a first-start dialog, run before the
        // screen is printed.
        shadowOf(Looper.getMainLooper()).idle();
        print("Menu", menu.findViewById(android.R.id.content));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a material dialog that is showing gets answered; accepting it leads to a permission
        // request, which is granted so the map page can load.
        if (dialog instanceof MaterialDialog && dialog.isShowing()) {
            print("Dialog", dialog.getWindow().getDecorView());
            ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
            AppTestBase.answerPermissionRequest(true);
        }
        WebView map = menu.findViewById(R.id.webview);
        System.out.println("== Map page ==\n  " + shadowOf(map).getLastLoadedUrl());
    }

    /**
     * Prints the screen name as a header, then each text that AppTestBase.texts finds under root,
     * indented by two spaces.
     */
    private static void print(String screen, View root) {
        System.out.println("== " + screen + " ==");
        for (String text : AppTestBase.texts(root)) System.out.println("  " + text);
    }
}
