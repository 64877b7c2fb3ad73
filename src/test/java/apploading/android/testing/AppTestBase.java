package apploading.android.testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apploading.android.app.literals.DoGetLiterals;
import apploading.android.app.literals.LiteralsDatasource;
import apploading.android.app.screens.menu.MenuActivity;
import apploading.android.app.screens.menu.ui.MenuType;
import apploading.android.app.store.Datastore;
import apploading.domain.Literals;

import com.google.gson.Gson;
import com.karumi.dexter.DexterActivity;
import com.lacronicus.easydatastorelib.DatastoreBuilder;

import entropy.model.Terminal;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Points the app at a MockWebServer on this machine and runs the main looper while waiting.
 */
public abstract class AppTestBase {

    protected MockWebServer server;

    @Before
    public void startServer() throws IOException {
        server = new MockWebServer();
        // An unanswered request gets 404 at once instead of waiting.
        ((QueueDispatcher) server.getDispatcher()).setFailFast(true);
        server.start();
        System.setProperty("meteoclim.baseUrl", server.url("/").toString());
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
        System.clearProperty("meteoclim.baseUrl");
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app's own datastore, over the same preferences. */
    protected static Datastore datastore() {
        return new DatastoreBuilder(context().getSharedPreferences("datastore", Context.MODE_PRIVATE))
                .create(Datastore.class);
    }

    /** Stores the bundled texts, as the splash does. */
    protected static Literals storeLiterals() {
        new DoGetLiterals(null, new LiteralsDatasource(datastore()), context(), null, null).getMockLiterals();
        return datastore().literals().get();
    }

    /** A terminal as the server answers it to terminal/set/. */
    protected static Terminal terminal(int id, String token) {
        Terminal terminal = new Terminal();
        terminal.setId(id);
        terminal.setToken(token);
        return terminal;
    }

    /** Stores a registered terminal and the Firebase token, as the splash leaves them. */
    protected static void storeTerminal(int id, String token) {
        datastore().terminal().put(terminal(id, token));
        datastore().firebaseToken().put(token);
    }

    protected static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** A menu on a later start: location info already shown and every permission it asks for granted. */
    protected static MenuActivity launchMenu() {
        grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        datastore().locationPermissionInfoShown().put(true);
        return startMenu();
    }

    /** A menu on a later start, showing the screen of this drawer entry. */
    protected static MenuActivity launchMenuAt(MenuType type) {
        MenuActivity menu = launchMenu();
        menu.onMenuItemClick(type);
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    /** Starts the menu as the splash does and runs the main looper. */
    protected static MenuActivity startMenu() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    /** Lets the splash's one-second delay pass and returns the activity it asks for next. */
    public static Intent splashNext() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The device reports a location fix. */
    protected static void simulateFix(double latitude, double longitude) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the permission request that Dexter started, as the user would. */
    public static void answerPermissionRequest(boolean grant) {
        DexterActivity activity = startNext(DexterActivity.class).get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) grant(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void enqueue(int code, Object body) {
        server.enqueue(response(code, body));
    }

    private static MockResponse response(int code, Object body) {
        return new MockResponse().setResponseCode(code).setBody(body == null ? "" : new Gson().toJson(body));
    }

    /** Answers every request whose path starts with the prefix this way; other requests get 404. */
    protected void route(String pathPrefix, int code, Object body) {
        if (!(server.getDispatcher() instanceof Routes)) server.setDispatcher(new Routes());
        ((Routes) server.getDispatcher()).routes.put(pathPrefix, response(code, body));
    }

    private static class Routes extends Dispatcher {
        final Map<String, MockResponse> routes = new ConcurrentHashMap<>();

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            for (Map.Entry<String, MockResponse> route : routes.entrySet()) {
                if (request.getPath().startsWith(route.getKey())) return route.getValue();
            }
            return new MockResponse().setResponseCode(404);
        }
    }

    /** The next request to a path starting with the prefix, skipping others. */
    protected RecordedRequest takeRequest(String pathPrefix) throws InterruptedException {
        RecordedRequest request = takeRequest();
        while (!request.getPath().startsWith(pathPrefix)) request = takeRequest();
        return request;
    }

    /** The next request the server got, running the main looper while waiting for it. */
    protected RecordedRequest takeRequest() throws InterruptedException {
        RecordedRequest[] request = new RecordedRequest[1];
        waitFor(() -> {
            try {
                request[0] = server.takeRequest(5, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return request[0] != null;
        });
        return request[0];
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The texts of the shown text views under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Starts the next activity that the app asked for, as the system would. */
    protected static <T extends android.app.Activity> ActivityController<T> startNext(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) fail("started " + intent.getComponent());
        return Robolectric.buildActivity(type, intent).setup();
    }
}
