/*
 * Checks the map web page inside the menu: the URL it loads with and without a terminal token, its
 * reload once a location fix arrives, and push messages passed into the page as JavaScript. setUp
 * grants phone-state and location permissions and marks the location info as shown, so no
 * first-start dialog blocks the start. BASE is the page URL the tests expect before a token or
 * coordinates are appended.
 */
package apploading.android.app.screens.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import apploading.android.R;
import apploading.android.app.fcm.MeteoclimFirebaseMessagingService;
import apploading.android.app.screens.menu.MenuActivity;
import apploading.android.testing.AppTestBase;

import im.delight.android.webview.AdvancedWebView;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MapTest extends AppTestBase {

    private static final String BASE = "https://maps.example?x-source-platform=app";

    @Before
    public void setUp() {
        storeLiterals();
        grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        datastore().locationPermissionInfoShown().put(true);
    }

    /** The menu with its map page, location permission granted through Dexter. */
    private static ShadowWebView openMap() {
        // Answering the pending permission request lets the page load; the shadow exposes the last
        // URL and headers it was loaded with.
        MenuActivity menu = startMenu();
        answerPermissionRequest(true);
        AdvancedWebView webView = menu.findViewById(R.id.webview);
        return shadowOf(webView);
    }

    @Test
    public void mapLoadsWithTokenThenReloadsWithTheFix() throws Exception {
        storeTerminal(7, "tok");
        ShadowWebView page = openMap();
        assertEquals(BASE + "&token=tok", page.getLastLoadedUrl());
        assertEquals(Collections.singletonMap("x-source-platform", "app"), page.getLastAdditionalHttpHeaders());

        // The fix reloads the page with the coordinates placed before the token and sends a
        // backend request whose path takes one of two forms.
        simulateFix(40.5, -3.5);

        assertEquals(BASE + "&latitude=40.5&longitude=-3.5&token=tok", page.getLastLoadedUrl());
        assertTrue(takeRequest().getPath().matches("/(sample/set|meteo/widget.*)"));
    }

    @Test
    public void mapWithoutTerminalHasNoTokenAndIgnoresAZeroFix() {
        ShadowWebView page = openMap();
        assertEquals(BASE, page.getLastLoadedUrl());

        // A fix with latitude 0.0 is ignored: the URL stays unchanged and no request is made.
        simulateFix(0.0, -3.5);

        assertEquals(BASE, page.getLastLoadedUrl());
        assertEquals(0, server.getRequestCount());
    }

    /**
     * Builds the intent a server message would deliver with one data key, runs it through the
     * messaging service, and idles so the page receives the result.
     */
    private static void push(String key, String value) {
        Intent intent = new Intent().putExtra("from", "server").putExtra(key, value);
        Robolectric.buildService(MeteoclimFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushWithAlarmReachesThePageQuoted() {
        ShadowWebView page = openMap();

        // Only the "alarm" key is forwarded, so other keys leave nothing evaluated.
        push("title", "no alarm here");
        assertNull(page.getLastEvaluatedJavascript());

        push("alarm", "4\"2");
        // The embedded quote is escaped so the value stays a single JavaScript string: 4"2 becomes
        // "4\"2".
        assertEquals("javascript: onPushReceived(\"4\\\"2\")", page.getLastEvaluatedJavascript());
    }
}
