package apploading.android

import android.annotation.SuppressLint
import android.content.Context

import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import androidx.work.Configuration
import androidx.work.WorkManager

import apploading.android.app.workmanager.SyncWorkManager
import apploading.android.di.AppComponent
import apploading.android.di.AppModule
import apploading.android.di.DaggerAppComponent

import com.crashlytics.android.Crashlytics
import com.facebook.stetho.InspectorModulesProvider
import com.facebook.stetho.Stetho
import com.google.firebase.FirebaseApp
import com.uphyca.stetho_realm.RealmInspectorModulesProvider

import io.fabric.sdk.android.Fabric
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

import java.util.regex.Pattern

/**
 * Main application custom class
 */
class AppController : MultiDexApplication() {

    /**
     * Application component
     */
    var component: AppComponent? = null
        private set

    override fun onCreate() {
        super.onCreate()
        // Set first so code called by the setup steps below can already reach the instance.
        instance = this
        setUpFirebase()
        setUpFabric()
        setUpTimberLog()
        setUpDaggerInjection()
        setUpCalligraphy()
        // The inspector opens the app's data and internals to a debugging bridge, so only debug
        // builds start it.
        if (BuildConfig.DEBUG) {
            setUpOptionalDependencies()
        }
        // The manifest has no start-up provider for WorkManager, so the app starts it itself.
        WorkManager.initialize(this, Configuration.Builder().build())
        // Kept last so work is scheduled only after every setup step above has finished.
        SyncWorkManager.scheduleSyncWork()
    }

    /**
     * Setup Firebase
     */
    private fun setUpFirebase() {
        FirebaseApp.initializeApp(this)
    }

    /**
     * Setup Fabric
     */
    private fun setUpFabric() {
        Fabric.with(this, Crashlytics())
    }

    /**
     * Activate MultiDex
     * @param base the base context
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs before onCreate, so classes in secondary dex files are loadable before any setup
        // step below uses them; it needs the base context attached by super first.
        MultiDex.install(this)
    }

    /**
     * Setup dagger2 component for dependencies injection
     */
    private fun setUpDaggerInjection() {
        component = DaggerAppComponent.builder()
                .appModule(AppModule(this))
                .build()
        // The non-null assertion cannot fail here, because component was assigned just above.
        component!!.inject(this)
    }

    /**
     * Setup Timber
     */
    private fun setUpTimberLog() {
    }

    /**
     * Setup application custom fonts on the app
     */
    private fun setUpCalligraphy() {
        ViewPump.init(ViewPump.builder()
                .addInterceptor(CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                                .setDefaultFontPath(resources.getString(R.string.font))
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build())
    }

    /**
     * Setup optional app dependencies
     */
    private fun setUpOptionalDependencies() {
        setUpStetho()
    }

    /**
     * Setup Stetho dependency
     */
    private fun setUpStetho() {
        Stetho.initialize(
                Stetho.newInitializerBuilder(this)
                        .enableDumpapp(Stetho.defaultDumperPluginsProvider(this))
                        .enableWebKitInspector(setUpRealmStethoInspector())
                        .build())
    }

    /**
     * Setup Realm-Stetho dependency
     */
    private fun setUpRealmStethoInspector(): InspectorModulesProvider {
        return RealmInspectorModulesProvider.builder(this)
                .withFolder(cacheDir)
                .withMetaTables()
                .withDescendingOrder()
                .withLimit(1000)
                .databaseNamePattern(Pattern.compile(".+\\.realm"))
                .build()
    }

    companion object {
        /**
         * Holds the Application itself, which lives as long as the process, not an Activity
         * context.
         */
        @SuppressLint("StaticFieldLeak")
        private var instance: AppController? = null

        private fun setInstance(instance: AppController?) {
            Companion.instance = instance
        }

        /**
         * Retrieve custom application instance
         * @return AppController instance
         */
        @Synchronized
        fun getInstance(): AppController? {
            return instance
        }
    }

}
