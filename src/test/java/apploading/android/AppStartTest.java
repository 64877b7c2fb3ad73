/*
 * Robolectric test checking that starting the app, with AppController as the application, leaves
 * exactly one enqueued job under the unique work name sync_work.
 */
package apploading.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import apploading.android.testing.AppTestBase;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestBase {

    @Test
    public void appStartSchedulesSyncWork() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppController);
        // Waits at most ten seconds on WorkManager's future, so a hang fails with a timeout
        // instead of blocking the run.
        List<WorkInfo> work = WorkManager.getInstance(context())
                .getWorkInfosForUniqueWork("sync_work").get(10, TimeUnit.SECONDS);
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
    }
}
