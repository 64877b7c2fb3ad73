/*
 * Drives the create and edit alarm screen with a fake map. A typed name and a tapped point make a
 * manual alarm, the my-position button with a simulated fix makes a current-position alarm, and an
 * alarm passed in the intent is edited under its own id. setUp stores the literals and terminal 7,
 * and grants both location permissions, before any screen opens. Each save goes through the footer
 * button, and route ties a response to the /alarm/set/ path that save waits on. The posted JSON
 * body is then parsed so each field can be checked.
 */
package apploading.android.app.screens.alarms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import apploading.android.R;
import apploading.android.app.screens.alarms.create.CreateAlarmActivity;
import apploading.android.testing.AppTestBase;
import apploading.domain.Literals;
import apploading.domain.alarm.AlarmItem;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CreateAlarmTest extends AppTestBase {

    private Literals literals;

    @Before
    public void setUp() {
        literals = storeLiterals();
        storeTerminal(7, "tok");
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The create screen with its map ready; Dexter finds the location permission granted. */
    private static CreateAlarmActivity open(AlarmItem alarm) {
        // An explicit intent lets an existing alarm ride along as "alarmBundle"; null opens the
        // screen for a new alarm.
        Intent intent = new Intent(context(), CreateAlarmActivity.class);
        if (alarm != null) intent.putExtra("alarmBundle", alarm);
        CreateAlarmActivity activity = Robolectric.buildActivity(CreateAlarmActivity.class, intent).setup().get();
        // Idling lets the map-ready and permission callbacks run before the test touches the map.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Taps save, waits for the request on /alarm/set/ and parses its body into a JsonObject, so
     * fields are checked by name whatever their order.
     */
    private JsonObject save(CreateAlarmActivity activity) throws InterruptedException {
        activity.findViewById(R.id.footerButton).performClick();
        RecordedRequest request = takeRequest("/alarm/set/");
        return new Gson().fromJson(request.getBody().readUtf8(), JsonObject.class);
    }

    /**
     * Searches every text under the content root, so validation and error messages are found
     * wherever the screen shows them.
     */
    private static boolean shows(CreateAlarmActivity activity, String text) {
        return texts(activity.findViewById(android.R.id.content)).contains(text);
    }

    @Test
    public void manualAlarmPostsItsNameAndTappedPoint() throws Exception {
        route("/alarm/set/", 200, new AlarmItem(11, "Beach", 7, null, true, null, "MANUAL", 39.5, -0.4));
        CreateAlarmActivity activity = open(null);
        ((EditText) activity.findViewById(R.id.alarmNameEditText)).setText("Beach");
        // A tap on the fake map places exactly one marker at the tapped point.
        activity.getMMap().click(new LatLng(39.5, -0.4));
        assertEquals(1, activity.getMMap().getMarkers().size());
        assertEquals(new LatLng(39.5, -0.4), activity.getMMap().getMarkers().get(0).getPosition());

        JsonObject alarm = save(activity);

        assertEquals("Beach", alarm.get("name").getAsString());
        assertEquals(7, alarm.get("terminalId").getAsInt());
        assertEquals("MANUAL", alarm.get("type").getAsString());
        assertEquals(39.5, alarm.get("latitude").getAsDouble(), 0);
        assertEquals(-0.4, alarm.get("longitude").getAsDouble(), 0);
        // New alarms are posted as active.
        assertTrue(alarm.get("active").getAsBoolean());
        // A successful save finishes the activity and shows the created toast.
        waitFor(activity::isFinishing);
        assertEquals(literals.alarmCreatedSuccess, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void manualAlarmWithoutNameIsRefused() throws Exception {
        CreateAlarmActivity activity = open(null);
        activity.getMMap().click(new LatLng(39.5, -0.4));

        activity.findViewById(R.id.footerButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shows(activity, literals.validationError));
        // The short sleep gives any background request time to arrive, so the zero count is not
        // read too early.
        Thread.sleep(100);
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void myPositionAlarmPostsTheFix() throws Exception {
        // The current-position alarm is posted under currentAlarmTitle rather than a typed name.
        route("/alarm/set/", 200, new AlarmItem(12, literals.currentAlarmTitle, 7, null, true, null, "CURRENT", 40.5, -3.5));
        CreateAlarmActivity activity = open(null);
        activity.findViewById(R.id.myPositionButton).performClick();
        // The simulated fix moves the camera to its coordinates, and those become the alarm's
        // point.
        simulateFix(40.5, -3.5);
        assertEquals(new LatLng(40.5, -3.5), activity.getMMap().getCameraTarget());

        JsonObject alarm = save(activity);

        assertEquals(literals.currentAlarmTitle, alarm.get("name").getAsString());
        assertEquals("CURRENT", alarm.get("type").getAsString());
        assertEquals(40.5, alarm.get("latitude").getAsDouble(), 0);
        assertEquals(-3.5, alarm.get("longitude").getAsDouble(), 0);
    }

    @Test
    public void editingPostsTheExistingId() throws Exception {
        route("/alarm/set/", 200, new AlarmItem(9, "Home", 7, null, true, null, "MANUAL", 40.4, -3.7));
        CreateAlarmActivity activity = open(new AlarmItem(9, "Home", 7, null, true, "Madrid", "MANUAL", 40.4, -3.7));
        // When editing, the alarm's marker is already placed on open, so saving needs no tap.
        assertEquals(1, activity.getMMap().getMarkers().size());

        JsonObject alarm = save(activity);

        assertEquals(9, alarm.get("id").getAsInt());
        assertEquals("Home", alarm.get("name").getAsString());
    }

    @Test
    public void failedSaveWithACurrentAlarmShowsTheDuplicateMessage() throws Exception {
        // A stored current alarm id is the condition under which a failed save shows
        // duplicateCurrentAlarmError.
        datastore().currentAlarmId().put(5);
        route("/alarm/set/", 500, null);
        CreateAlarmActivity activity = open(null);
        ((EditText) activity.findViewById(R.id.alarmNameEditText)).setText("Beach");
        activity.getMMap().click(new LatLng(39.5, -0.4));

        save(activity);

        waitFor(() -> shows(activity, literals.duplicateCurrentAlarmError));
    }
}
