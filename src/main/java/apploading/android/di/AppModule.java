/*
 * Dagger module whose singleton provider methods build the app's shared objects: the Application
 * as Context, a Datastore over private shared preferences, the activity holder, and connectivity,
 * navigation and progress-dialog helpers. Context feeds the Datastore and ConnectionManager, and
 * ActivityContextOwner feeds ScreenDirector and the progress dialog.
 */
package apploading.android.di;

import android.app.Application;
import android.content.Context;

import apploading.android.app.store.Datastore;
import apploading.android.director.ActivityContextOwner;
import apploading.android.director.ScreenDirector;
import apploading.android.utils.ConnectionManager;
import apploading.android.widget.CustomProgressDialog;

import com.lacronicus.easydatastorelib.DatastoreBuilder;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Application-wide objects, built from the Application given to the component.
 */
@Module
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides @Singleton
    Context provideApplicationContext() {
        return application;
    }

    @Provides @Singleton
    Datastore provideDatastore(Context context) {
        // All stored values live in the shared-preferences file named datastore, private to this
        // app; changing the name would start from an empty file.
        return new DatastoreBuilder(context.getSharedPreferences("datastore", Context.MODE_PRIVATE))
                .create(Datastore.class);
    }

    @Provides @Singleton
    ActivityContextOwner provideActivityContextOwner() {
        return new ActivityContextOwner();
    }

    @Provides @Singleton
    ConnectionManager provideConnectionManager(Context context) {
        return new ConnectionManager(context);
    }

    @Provides @Singleton
    ScreenDirector provideScreenDirector(ActivityContextOwner activityContextOwner) {
        return new ScreenDirector(activityContextOwner);
    }

    /**
     * Built once per component as a singleton, with the activity the owner holds at that first
     * request.
     */
    @Provides @Singleton
    CustomProgressDialog provideCustomProgressDialog(ActivityContextOwner activityContextOwner) {
        return new CustomProgressDialog(activityContextOwner.get());
    }
}
