/*
 * Sends the given String to apiService.activateTerminal together with a fixed literal and enqueues
 * the call asynchronously, with Unit as the expected result.
 */
package apploading.android.app.screens.splash.interactor

import apploading.android.app.api.ApiService
import apploading.android.app.api.RequestManager
import apploading.android.app.api.interactor.CustomBaseAsyncInteractor
import apploading.android.director.ActivityContextOwner
import javax.inject.Inject
import retrofit2.Callback

class ActivateTerminal @Inject constructor(
    apiService: ApiService,
    requestManager: RequestManager,
    activityContextOwner: ActivityContextOwner
) : CustomBaseAsyncInteractor<Unit, String>(
    apiService,
    requestManager,
    activityContextOwner
) {
    override fun execute(arguments: String, callback: Callback<Unit>) {
        super.execute(arguments, callback)
        // super.execute runs first, and the response goes to the inherited customCallback rather
        // than straight to the callback argument.
        apiService.activateTerminal("@123456789@", arguments).enqueue(customCallback)
    }
}
