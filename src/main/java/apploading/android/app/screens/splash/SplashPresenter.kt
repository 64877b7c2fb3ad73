/*
 * Drives the splash flow. On load it asks the view for a one-second delay and loads mock literals.
 * When the delay fires, initLoad fetches the Firebase instance ID, stores its token and runs the
 * terminal interactor. The app moves on to the menu screen only when onTokenRefreshed is called.
 */
package apploading.android.app.screens.splash

import apploading.android.app.literals.DoGetLiterals
import apploading.android.app.store.Datastore
import apploading.android.base.mvp.Presenter
import apploading.android.director.ScreenDirector
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import entropy.TerminalInteractor
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class SplashPresenter @Inject constructor(
    private val screenDirector: ScreenDirector,
    private val doGetLiterals: DoGetLiterals,
    private val terminalInteractor: TerminalInteractor,
    private val datastore: Datastore) : Presenter<SplashView, Void>() {

    override fun onLoad(arguments: Void?) {
        // takeView must be called before onLoad; otherwise this throws.
        if (view == null) {
            throw RuntimeException("null view")
        }

        // TimeUnit converts 1 second to 1000 milliseconds for the handler.
        view.addNextScreenDelay(TimeUnit.SECONDS.toMillis(1))

        doGetLiterals()
    }

    override fun onDroppingView() {

    }

    private fun doGetLiterals() {
        doGetLiterals.getMockLiterals()
    }

    fun initLoad() {
        getAppConfiguration()
    }

    private fun getAppConfiguration() {
        // In SplashActivity showProgressBar does nothing.
        view.showProgressBar()
        updateTerminalData()
    }

    private fun updateTerminalData() {
        val instanceId = FirebaseInstanceId.getInstance()
        instanceId.getInstanceId().addOnSuccessListener (object: OnSuccessListener<InstanceIdResult> {
            override fun onSuccess(result: InstanceIdResult?) {
                Timber.d("Firebase Token received")
                // The token is stored before terminalInteractor runs, so it is already in the
                // datastore when that call starts.
                datastore.firebaseToken().put(result!!.token)
                terminalInteractor.execute()
            }

        })
    }

    private fun goToNextScreen() {
        screenDirector.goToMenuScreen()
    }

    fun onTokenRefreshed() {
        Timber.d("AA, onTokenRefreshed")
        goToNextScreen()
    }
}
