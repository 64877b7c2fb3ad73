package apploading.android.testing;

import java.lang.reflect.Field;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Library singletons outlive Robolectric's per-test Application: WorkManager (which the app starts
 * itself), the default EventBus and Dexter's request state are cleared before each test.
 */
public class StaticStateReset implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            Class<?> workManager = Class.forName("androidx.work.impl.WorkManagerImpl");
            clear(workManager, "sDefaultInstance");
            clear(workManager, "sDelegatedInstance");
            clear(Class.forName("org.greenrobot.eventbus.EventBus"), "defaultInstance");
            clear(Class.forName("com.karumi.dexter.Dexter"), "instance");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void clear(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
