/*
 * Enqueues apiService.registerTerminal with a fixed literal and the token, handing the response
 * straight to the caller's callback without CustomBaseAsyncInteractor in between.
 */
package apploading.android.app.screens.splash.interactor

import apploading.android.app.api.ApiService
import javax.inject.Inject
import retrofit2.Callback

class RenewTerminalToken @Inject constructor(
    private val apiService: ApiService
) {

    fun execute(terminalToken: String, callback: Callback<Unit>) =
        apiService.registerTerminal("@123456789@", terminalToken)
            .enqueue(callback)
}
