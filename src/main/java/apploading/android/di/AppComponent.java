/*
 * Singleton-scoped, application-wide component built from AppModule and ApiModule; it can inject
 * the AppController, the MeteoclimWidget and the SyncWorker.
 */
package apploading.android.di;

import apploading.android.AppController;
import apploading.android.app.api.ApiModule;
import apploading.android.app.workmanager.SyncWorker;

import dagger.Component;

import javax.inject.Singleton;

import widget.apploading.meteoclim.MeteoclimWidget;

@Singleton
@Component(modules = {AppModule.class, ApiModule.class})
public interface AppComponent {
    void inject(AppController app);

    void inject(MeteoclimWidget widget);

    void inject(SyncWorker syncWorker);
}
