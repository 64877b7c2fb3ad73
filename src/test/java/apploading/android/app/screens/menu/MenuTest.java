/*
 * Covers the menu activity shell: drawer navigation between the map and alarms screens, the
 * first-start location info dialog, denied permissions, and the toolbar bell that switches all
 * alarms on or off through the server. startMenu is used where the test answers the first-start
 * dialog or the permission request itself. launchMenu is used where the screen just needs to be
 * open. Bell state is read both from the stored alarmsEnabled flag and from the icon text.
 */
package apploading.android.app.screens.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import androidx.fragment.app.Fragment;

import apploading.android.R;
import apploading.android.app.screens.alarms.list.AlarmsFragment;
import apploading.android.app.screens.map.MapFragment;
import apploading.android.testing.AppTestBase;
import apploading.android.widget.CustomProgressDialog;
import apploading.domain.Literals;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest extends AppTestBase {

    private Literals literals;

    @Before
    public void setUp() {
        literals = storeLiterals();
    }

    /**
     * Opens the drawer and lets one second of looper time pass so delayed work completes, taps the
     * row at the adapter position, then waits again so the fragment swap has happened.
     */
    private static void clickDrawerItem(MenuActivity menu, int position) {
        menu.findViewById(R.id.toolbar_left_icon).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The drawer's list; the alarms screen has a list with the same id.
        SuperRecyclerView list = (SuperRecyclerView) ((ViewGroup) menu.findViewById(R.id.drawer_layout)).getChildAt(1);
        // findViewHolderForAdapterPosition is only non-null for a laid-out row, so the drawer must
        // already be open at this point.
        list.getRecyclerView().findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Fragment shown(MenuActivity menu) {
        return menu.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * The bell is a text icon; its text is compared with the fa_ring_on and fa_ring_off strings.
     */
    private static String bell(MenuActivity menu) {
        return ((TextView) menu.findViewById(R.id.toolbar_right_icon)).getText().toString();
    }

    @Test
    public void drawerOpensAlarmsAndMapGoesBack() {
        MenuActivity menu = launchMenu();
        assertTrue(shown(menu) instanceof MapFragment);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.toolbar_logo).getVisibility());

        // Position 1 opens alarms, whose title is shown in the toolbar.
        clickDrawerItem(menu, 1);
        assertTrue(shown(menu) instanceof AlarmsFragment);
        TextView title = menu.findViewById(R.id.toolbar_title);
        assertEquals(literals.menuAlarms, title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());

        // Position 0 returns to the map without leaving a back-stack entry, restoring the logo and
        // hiding the title.
        clickDrawerItem(menu, 0);
        assertTrue(shown(menu) instanceof MapFragment);
        assertEquals(0, menu.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.toolbar_logo).getVisibility());
        assertEquals(View.GONE, title.getVisibility());
    }

    @Test
    public void locationInfoIsShownOnlyOnTheFirstStart() {
        startMenu();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MaterialDialog && dialog.isShowing());
        assertEquals(literals.locationInfoTitle, ((MaterialDialog) dialog).getTitleView().getText().toString());
        ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
        // Accepting stores the shown flag; the default false makes a missing write fail.
        assertTrue(datastore().locationPermissionInfoShown().get(false));

        startMenu();
        // The second start adds no material dialog, so the count over every dialog shown so far
        // stays at one.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof MaterialDialog).count());
    }

    @Test
    public void deniedPermissionsShowTheNoticeAndStillOpenTheMap() {
        datastore().locationPermissionInfoShown().put(true);
        MenuActivity menu = startMenu();

        answerPermissionRequest(false);

        // Denial shows the notice text yet still opens the map.
        assertTrue(texts(menu.findViewById(android.R.id.content)).contains("Permisos denegados!"));
        assertTrue(shown(menu) instanceof MapFragment);
    }

    @Test
    public void answeredToggleSwitchesAlarmsOff() throws Exception {
        storeTerminal(7, "tok");
        enqueue(200, null);
        MenuActivity menu = launchMenu();
        // The bell starts on because alarmsEnabled reads as true when nothing is stored.
        assertEquals(menu.getString(R.string.fa_ring_on), bell(menu));

        menu.findViewById(R.id.toolbar_right_icon).performClick();
        waitFor(() -> !datastore().alarmsEnabled().get(true));

        RecordedRequest request = takeRequest();
        // The toggle posts active=false for terminal 7, authenticated with the terminal token
        // header.
        assertEquals("/alarm/status?terminalId=7&active=false", request.getPath());
        assertEquals("tok", request.getHeader("token"));
        assertEquals(menu.getString(R.string.fa_ring_off), bell(menu));
    }

    @Test
    public void failedToggleKeepsTheState() throws Exception {
        storeTerminal(7, "tok");
        enqueue(500, null);
        MenuActivity menu = launchMenu();

        menu.findViewById(R.id.toolbar_right_icon).performClick();
        takeRequest();
        // The progress dialog closing marks the failed call as finished before the state is
        // checked.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        assertTrue(datastore().alarmsEnabled().get(true));
        assertEquals(menu.getString(R.string.fa_ring_on), bell(menu));
    }

    @Test
    public void toggleWithoutTerminalSendsNothingAndLeavesNoProgress() throws Exception {
        MenuActivity menu = launchMenu();

        menu.findViewById(R.id.toolbar_right_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sleep leaves time for any background request before asserting that none was made.
        Thread.sleep(200);

        assertEquals(0, server.getRequestCount());
        // Reading the raw "datastore" preferences shows that no key was written at all, not even a
        // value of true.
        assertFalse(context().getSharedPreferences("datastore", Context.MODE_PRIVATE).contains("alarmsEnabled"));
        // No progress dialog may be left showing after a toggle that sends nothing.
        assertTrue(ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof CustomProgressDialog && d.isShowing()));
    }
}
