/*
 * Checks the shared HTTP behaviour through two triggers: the toolbar bell, which posts the general
 * alarm status, and opening the alarms list. Each test queues mock-server responses in the order
 * the app will ask for them, performs the trigger, then reads the requests back in that same
 * order. setUp stores the literals and a terminal with id 7 and token "tok" before any screen
 * opens, which is why the paths carry terminalId=7.
 */
package apploading.android.app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import apploading.android.R;
import apploading.android.app.screens.menu.MenuActivity;
import apploading.android.app.screens.menu.ui.MenuType;
import apploading.android.testing.AppTestBase;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Requests made by the general alarms toggle and the alarms list, through the app's HTTP stack. */
@RunWith(RobolectricTestRunner.class)
public class ApiPlumbingTest extends AppTestBase {

    @Before
    public void setUp() {
        storeLiterals();
        storeTerminal(7, "tok");
    }

    /**
     * The right toolbar icon is the alarms bell; one tap flips the stored state from enabled to
     * disabled, which gives active=false in the paths below.
     */
    private static void toggle(MenuActivity menu) {
        menu.findViewById(R.id.toolbar_right_icon).performClick();
    }

    @Test
    public void everyRequestCarriesLanguageUserAgentAndSessionHeaders() throws Exception {
        datastore().sessionToken().put("session-1");
        enqueue(200, null);
        MenuActivity menu = launchMenu();

        toggle(menu);

        RecordedRequest request = takeRequest();
        assertEquals("en", request.getHeader("Accept-Language"));
        assertTrue(request.getHeader("User-Agent").startsWith("com.apploading.meteoclim/1.1.38-release"));
        assertEquals("session-1", request.getHeader("Authorization"));
    }

    /**
     * Queue order matters here: the 401 answers the status call, the second response answers the
     * silent registration, and the third answers the retry.
     */
    @Test
    public void unauthorizedCallIsRetriedOnceAfterSilentRegistration() throws Exception {
        datastore().sessionToken().put("expired");
        enqueue(401, null);
        enqueue(200, null);
        enqueue(200, null);
        MenuActivity menu = launchMenu();

        toggle(menu);

        assertEquals("/alarm/status?terminalId=7&active=false", takeRequest().getPath());
        assertEquals("/terminal/register?token=tok", takeRequest().getPath());
        RecordedRequest retry = takeRequest();
        assertEquals("/alarm/status?terminalId=7&active=false", retry.getPath());
        // The retry goes out without Authorization because the expired session token has been
        // cleared, as the assert on sessionToken confirms.
        assertNull(retry.getHeader("Authorization"));
        // The stored flag is polled because the answer to the retried call arrives asynchronously.
        waitFor(() -> !datastore().alarmsEnabled().get(true));
        assertNull(datastore().sessionToken().get());
        // Exactly three requests means the call is retried once and does not loop.
        assertEquals(3, server.getRequestCount());
    }

    @Test
    public void failedSilentRegistrationFailsTheCallWithoutRetry() throws Exception {
        // With no session token stored, the 401 still triggers registration; the 500 from that
        // registration ends the call, so no third request is made and the flag stays true.
        enqueue(401, null);
        enqueue(500, null);
        MenuActivity menu = launchMenu();

        toggle(menu);
        takeRequest();
        takeRequest();
        // The progress dialog closing marks the call as finished, so the request count is taken
        // only after that.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        assertEquals(2, server.getRequestCount());
        assertTrue(datastore().alarmsEnabled().get(true));
    }

    @Test
    public void unauthorizedCallWithoutRegistrationIdFailsToItsCaller() throws Exception {
        // Clearing the registration id leaves nothing to register with, so the 401 goes straight
        // back to the alarms screen in a single request.
        datastore().firebaseToken().put(null);
        enqueue(401, null);

        launchMenuAt(MenuType.ALARMS);
        takeRequest();

        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void offlineCallFailsWithoutARequest() throws Exception {
        MenuActivity menu = launchMenu();
        ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline; it is set after launch so the menu
        // itself opens normally.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        toggle(menu);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The extra idle lets queued callbacks run before requests are counted, so a late request
        // would still be caught.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, server.getRequestCount());
        assertTrue(datastore().alarmsEnabled().get(true));
    }
}
