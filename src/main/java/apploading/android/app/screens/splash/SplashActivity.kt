/*
 * Hosts the splash screen. It injects its presenter, attaches itself as the current activity
 * context, and lets the presenter schedule a delayed runnable that starts loading. The screen
 * moves on only when an EventTokenRefreshed arrives over EventBus, and that event is forwarded to
 * the presenter.
 */
package apploading.android.app.screens.splash

import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import apploading.android.R
import apploading.android.app.di.DaggerActivityComponent
import apploading.android.app.events.EventTokenRefreshed
import apploading.android.di.AppModule
import apploading.android.director.ActivityContextOwner
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SplashActivity : AppCompatActivity(), SplashView {

    @Inject lateinit var presenter: SplashPresenter
    @Inject lateinit var activityContextOwner: ActivityContextOwner

    private var handler: Handler? = null
    private lateinit var runnable: Runnable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Injection must come before initPresenter because presenter is a lateinit field that is
        // filled here.
        DaggerActivityComponent.builder().appModule(AppModule(application)).build().inject(this)
        activityContextOwner.attach(this)

        // initHandler runs first because onLoad calls addNextScreenDelay, which posts runnable.
        initHandler()
        initPresenter()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Removing the pending runnable keeps initLoad from running after the screen is destroyed.
        if (handler != null) {
            handler!!.removeCallbacks(runnable)
        }

        presenter.dropView(this)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times, so this guard registers the activity only once; it is
        // unregistered in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    override fun showProgressBar() {
    }

    override fun hideProgressBar() {
    }

    override fun initPresenter() {
        presenter.takeView(this)
        presenter.onLoad(null)
    }

    private fun initHandler() {
        // Handler() binds to the calling thread's Looper, here the main thread, so initLoad runs
        // on it.
        handler = Handler()
        runnable = Runnable {
            presenter.initLoad()
        }
    }

    override fun addNextScreenDelay(delay: Long) {
        handler?.postDelayed(runnable, delay)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventTokenRefreshed) {
        presenter.onTokenRefreshed()
    }
}
