/*
 * Checks the notifications screen inside the menu: served items appear as rows with title, place,
 * text and a formatted time, and a failed load leaves the empty-state text. Each test queues its
 * response before the screen opens, since the screen asks for its list as it starts.
 */
package apploading.android.app.screens.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import apploading.android.R;
import apploading.android.app.screens.menu.MenuActivity;
import apploading.android.app.screens.menu.ui.MenuType;
import apploading.android.testing.AppTestBase;
import apploading.domain.Literals;
import apploading.domain.notification.NotificationItem;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends AppTestBase {

    private Literals literals;

    @Before
    public void setUp() {
        literals = storeLiterals();
    }

    @Test
    public void servedNotificationsAreListed() throws Exception {
        // One item is served; the row's time is read as the text that comes right after the title.
        enqueue(200, Arrays.asList(new NotificationItem(1, "Storm", "Heavy rain", "Madrid", "2026-12-16T15:30:00")));

        MenuActivity menu = launchMenuAt(MenuType.NOTIFICATIONS);

        // The list is fetched from a fixed path.
        assertEquals("/5cff736f3200002900eac64b", takeRequest().getPath());
        waitFor(() -> texts(menu.findViewById(R.id.content_frame)).contains("Storm"));
        List<String> row = texts(menu.findViewById(R.id.content_frame));
        assertTrue(row.toString(), row.containsAll(Arrays.asList("Madrid", "Heavy rain")));
        // The pattern pins only the layout and the minutes, so the check holds even if the time
        // zone shifts the hour or day.
        assertTrue(row.get(row.indexOf("Storm") + 1).matches("\\d\\d/\\d\\d/26 \\d\\d:30h"));
    }

    @Test
    public void failedLoadShowsTheEmptyText() {
        enqueue(500, null);

        MenuActivity menu = launchMenuAt(MenuType.NOTIFICATIONS);

        // Waiting for the request first shows the empty text follows a failed answer, not a
        // request that never went out.
        waitFor(() -> server.getRequestCount() == 1);
        waitFor(() -> texts(menu.findViewById(R.id.content_frame)).contains(literals.emptyNotifications));
    }
}
