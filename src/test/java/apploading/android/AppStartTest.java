package apploading.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import apploading.android.app.screens.splash.SplashActivity;
import apploading.android.testing.AppTestBase;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestBase {

    @Test
    public void appStartSchedulesSyncWorkAndSplashShowsItsLayout() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppController);
        List<WorkInfo> work = WorkManager.getInstance(context())
                .getWorkInfosForUniqueWork("sync_work").get(10, TimeUnit.SECONDS);
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());

        // Calligraphy's default font is an asset named by R.string.font.
        context().getAssets().open(context().getString(R.string.font)).close();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(Arrays.asList("Meteoclim"), texts(splash.findViewById(android.R.id.content)));
    }
}
