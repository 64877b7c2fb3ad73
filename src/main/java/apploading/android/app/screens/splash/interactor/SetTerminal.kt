/*
 * Sends a Terminal to apiService.setTerminal with a fixed literal and enqueues the call, expecting
 * a Terminal back through the base interactor's customCallback.
 */
package apploading.android.app.screens.splash.interactor

import apploading.android.app.api.ApiService
import apploading.android.app.api.RequestManager
import apploading.android.app.api.interactor.CustomBaseAsyncInteractor
import apploading.android.director.ActivityContextOwner
import entropy.model.Terminal
import javax.inject.Inject
import retrofit2.Callback

class SetTerminal @Inject constructor(
    apiService: ApiService,
    requestManager: RequestManager,
    activityContextOwner: ActivityContextOwner
) : CustomBaseAsyncInteractor<Terminal, Terminal>(
    apiService,
    requestManager,
    activityContextOwner
) {
    /**
     * Both parameters are nullable here, and nothing checks them, so a null Terminal is passed to
     * setTerminal unchanged.
     */
    override fun execute(arguments: Terminal?, callback: Callback<Terminal>?) {
        super.execute(arguments, callback)
        apiService.setTerminal("@123456789@", arguments).enqueue(customCallback)
    }
}
