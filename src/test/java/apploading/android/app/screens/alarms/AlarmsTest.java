/*
 * Exercises the alarms list inside the menu activity against the mock server: loading the
 * terminal's alarms, toggling one, deleting one with confirmation, and the five-alarm limit on new
 * ones. Responses are queued with enqueue in the order the screen issues requests. Each test takes
 * the list request first, so later takeRequest calls see the request caused by the action. Rows
 * are read through the fragment in the content frame, because the drawer holds a list with the
 * same id.
 */
package apploading.android.app.screens.alarms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apploading.android.R;
import apploading.android.app.screens.alarms.create.CreateAlarmActivity;
import apploading.android.app.screens.menu.MenuActivity;
import apploading.android.app.screens.menu.ui.MenuType;
import apploading.android.testing.AppTestBase;
import apploading.domain.Literals;
import apploading.domain.alarm.AlarmItem;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlarmsTest extends AppTestBase {

    /**
     * These are the texts stored by setUp, used to match toasts, dialog messages and empty states.
     */
    private Literals literals;

    @Before
    public void setUp() {
        literals = storeLiterals();
    }

    /**
     * Only the id, name, active flag and type vary; the third argument is fixed at 7 to match the
     * terminal id the tests store, and the place and coordinates are fixed as well.
     */
    private static AlarmItem alarm(int id, String name, boolean active, String type) {
        return new AlarmItem(id, name, 7, null, active, "Madrid", type, 40.4, -3.7);
    }

    /**
     * Searching the fragment's own view rather than the activity avoids the drawer's list, which
     * has the same id.
     */
    private static SuperRecyclerView list(MenuActivity menu) {
        return menu.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                .requireView().findViewById(R.id.recyclerView);
    }

    /** The rows of the alarms screen once the list has been served. */
    private static RecyclerView rows(MenuActivity menu, int count) {
        SuperRecyclerView list = list(menu);
        // Rows are laid out only after the served list arrives; count has to equal the number of
        // enqueued alarms, otherwise the wait cannot succeed.
        waitFor(() -> list.getRecyclerView().getChildCount() == count);
        return list.getRecyclerView();
    }

    /**
     * position is a child index among laid-out rows, which matches the adapter position only while
     * every row fits on screen.
     */
    private static String text(RecyclerView rows, int position, int id) {
        return ((TextView) rows.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsTheTerminalsAlarmsAndStoresTheCurrentOne() throws Exception {
        storeTerminal(7, "tok");
        // One active manual alarm and one inactive CURRENT alarm are served; the CURRENT one is
        // the one whose id and state get stored.
        enqueue(200, Arrays.asList(alarm(3, "Home", true, "MANUAL"), alarm(5, "Me", false, "CURRENT")));

        RecyclerView rows = rows(launchMenuAt(MenuType.ALARMS), 2);

        RecordedRequest request = takeRequest();
        assertEquals("/alarm/list", request.getPath());
        // The list call authenticates with the terminal token in a header and sends the terminal
        // id in a JSON body.
        assertEquals("tok", request.getHeader("token"));
        assertTrue(request.getBody().readUtf8().contains("\"terminalId\":7"));
        assertEquals("Home", text(rows, 0, R.id.title));
        assertEquals("Madrid", text(rows, 0, R.id.location));
        assertEquals(context().getString(R.string.fa_ring_on), text(rows, 0, R.id.state_icon));
        assertEquals(context().getString(R.string.fa_ring_off), text(rows, 1, R.id.state_icon));
        // The stored id 5 and state false come from the CURRENT row; the defaults -1 and true make
        // a missed write fail.
        assertEquals(5, datastore().currentAlarmId().get(-1));
        assertFalse(datastore().currentAlarmState().get(true));

        rows.getChildAt(0).performClick();
        // Tapping a row starts the edit screen, with the alarm carried as the "alarmBundle"
        // parcelable.
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CreateAlarmActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Home", ((AlarmItem) edit.getParcelableExtra("alarmBundle")).title);
    }

    @Test
    public void withoutTerminalTheListIsEmptyAndNothingIsAsked() {
        MenuActivity menu = launchMenuAt(MenuType.ALARMS);

        // With no terminal stored, the empty text appears and no request reaches the server.
        waitFor(() -> texts(menu.findViewById(R.id.content_frame)).contains(literals.emptyAlarms));
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void toggleSendsTheFlippedAlarm() throws Exception {
        storeTerminal(7, "tok");
        enqueue(200, Arrays.asList(alarm(3, "Home", true, "MANUAL")));
        // The second response answers the toggle with the alarm turned off.
        enqueue(200, alarm(3, "Home", false, "MANUAL"));
        RecyclerView rows = rows(launchMenuAt(MenuType.ALARMS), 1);
        takeRequest();

        // The state icon flips the active flag: row 0 was true, so the request carries false.
        rows.getChildAt(0).findViewById(R.id.state_icon).performClick();

        RecordedRequest set = takeRequest();
        assertEquals("/alarm/set/", set.getPath());
        String body = set.getBody().readUtf8();
        assertTrue(body, body.contains("\"id\":3") && body.contains("\"active\":false") && body.contains("\"name\":\"Home\""));
        // The icon changes only after the server's answer has been applied.
        waitFor(() -> text(rows, 0, R.id.state_icon).equals(context().getString(R.string.fa_ring_off)));
    }

    @Test
    public void failedToggleKeepsTheAlarmSoTheNextTapAsksTheSame() throws Exception {
        storeTerminal(7, "tok");
        enqueue(200, Arrays.asList(alarm(3, "Home", true, "MANUAL")));
        // A 500 on the toggle has to leave the row as it was, so the second tap again asks for
        // active=false rather than flipping back to true.
        enqueue(500, null);
        enqueue(200, alarm(3, "Home", false, "MANUAL"));
        RecyclerView rows = rows(launchMenuAt(MenuType.ALARMS), 1);
        takeRequest();

        rows.getChildAt(0).findViewById(R.id.state_icon).performClick();
        assertTrue(takeRequest().getBody().readUtf8().contains("\"active\":false"));
        // The progress dialog closing marks the failed call as finished before the second tap.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        rows.getChildAt(0).findViewById(R.id.state_icon).performClick();

        String body = takeRequest().getBody().readUtf8();
        assertTrue(body, body.contains("\"active\":false"));
    }

    @Test
    public void confirmedDeleteCallsTheServerAndReloads() throws Exception {
        storeTerminal(7, "tok");
        enqueue(200, Arrays.asList(alarm(3, "Home", true, "MANUAL")));
        enqueue(200, null);
        // Three responses are queued: the list, the delete, then the reload that returns an empty
        // list.
        enqueue(200, new ArrayList<AlarmItem>());
        RecyclerView rows = rows(launchMenuAt(MenuType.ALARMS), 1);
        takeRequest();

        rows.getChildAt(0).findViewById(R.id.delete_icon).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(literals.deleteAlarmMessage, shadowOf(dialog).getMessage().toString());
        // Only the positive button sends the delete, whose path carries the alarm id 3, and a
        // reload of the list follows.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals("/alarm/del/3", takeRequest().getPath());
        assertEquals("/alarm/list", takeRequest().getPath());
    }

    @Test
    public void failedDeleteShowsTheError() throws Exception {
        storeTerminal(7, "tok");
        enqueue(200, Arrays.asList(alarm(3, "Home", true, "MANUAL")));
        // With a 404 on the delete no reload follows, so there are two requests in all.
        enqueue(404, null);
        RecyclerView rows = rows(launchMenuAt(MenuType.ALARMS), 1);
        takeRequest();

        rows.getChildAt(0).findViewById(R.id.delete_icon).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The toast is polled because the error arrives asynchronously.
        waitFor(() -> literals.deleteAlarmError.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void newAlarmOnlyBelowFive() throws Exception {
        storeTerminal(7, "tok");
        List<AlarmItem> five = new ArrayList<>();
        // Five alarms with ids 1 to 5 reach the limit.
        for (int i = 1; i <= 5; i++) five.add(alarm(i, "Alarm " + i, true, "MANUAL"));
        enqueue(200, five);
        MenuActivity menu = launchMenuAt(MenuType.ALARMS);
        SuperRecyclerView list = list(menu);
        // The wait is on the adapter's count, which is known once the list is served, whatever
        // rows have been laid out.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);

        // At five alarms the footer button shows maxAlarmError and starts no activity.
        menu.findViewById(R.id.footerButton).performClick();

        assertEquals(literals.maxAlarmError, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
