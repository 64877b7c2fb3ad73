/*
 * Robolectric tests of the splash screen's network flow, using canned responses queued in advance
 * through AppTestBase's enqueue and the requests read back with takeRequest. With no stored
 * terminal, a run expects terminal set, activate and register in that order. A later run expects
 * set and register only, and a failed set still reaches the menu. A Spanish locale gets Spanish
 * texts and sends es. Responses are consumed in the order they were queued, so each test queues as
 * many as the calls it expects.
 */
package apploading.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import apploading.android.app.screens.menu.MenuActivity;
import apploading.android.app.screens.splash.SplashActivity;
import apploading.android.testing.AppTestBase;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest extends AppTestBase {

    /** Starts the splash, lets its one-second delay pass and waits until it asks for the menu. */
    private static SplashActivity runSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MenuActivity.class.getName(), splashNext().getComponent().getClassName());
        return splash;
    }

    @Test
    public void firstRunSetsActivatesAndRegistersTheTerminalThenOpensTheMenu() throws Exception {
        // Three responses for three calls: the set answer carries id 7 and the string server, and
        // the other two have empty bodies.
        enqueue(200, terminal(7, "server"));
        enqueue(200, null);
        enqueue(200, null);

        SplashActivity splash = runSplash();

        String token = datastore().firebaseToken().get();
        assertNotNull(token);
        RecordedRequest set = takeRequest();
        assertEquals("/terminal/set/", set.getPath());
        assertTrue(set.getBody().readUtf8().contains("\"token\":\"" + token + "\""));
        // Activation carries the push token stored in the datastore as a query parameter.
        assertEquals("/terminal/activate/?token=" + token, takeRequest().getPath());
        RecordedRequest register = takeRequest();
        assertEquals("PATCH", register.getMethod());
        assertEquals("/terminal/register?token=" + token, register.getPath());
        assertEquals(Integer.valueOf(7), datastore().terminal().get().getId());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunSetsAndRegistersOnlyWithTheCurrentToken() throws Exception {
        datastore().terminal().put(terminal(7, "stored"));
        enqueue(200, terminal(7, "stored"));
        enqueue(200, null);

        runSplash();

        String token = datastore().firebaseToken().get();
        RecordedRequest set = takeRequest();
        assertEquals("/terminal/set/", set.getPath());
        assertTrue(set.getBody().readUtf8().contains("\"token\":\"" + token + "\""));
        assertEquals("/terminal/register?token=" + token, takeRequest().getPath());
        // Exactly two requests show that activation is not called when a terminal is already
        // stored.
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void failedSetStillOpensTheMenu() {
        enqueue(500, null);

        runSplash();

        // Only the failed set reaches the server and register is not attempted, yet runSplash
        // still finds the menu intent.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    @Config(qualifiers = "es-rES")
    public void spanishDeviceGetsSpanishLiteralsAndSendsItsLanguage() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();

        assertEquals("Mapa", datastore().literals().get().menuMap);
        // The first recorded request's body must carry locale es, taken from the es-rES qualifier.
        assertTrue(takeRequest().getBody().readUtf8().contains("\"locale\":\"es\""));
    }
}
