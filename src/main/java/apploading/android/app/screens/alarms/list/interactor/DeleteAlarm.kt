/*
 * Sends an asynchronous request that deletes one alarm by id, with a token, through the Retrofit
 * service held by its base interactor.
 */
package apploading.android.app.screens.alarms.list.interactor

import apploading.android.app.api.ApiService
import apploading.android.app.api.RequestManager
import apploading.android.app.api.interactor.CustomBaseAsyncInteractor
import apploading.android.director.ActivityContextOwner
import javax.inject.Inject
import retrofit2.Callback

class DeleteAlarm @Inject constructor(
    apiService: ApiService,
    requestManager: RequestManager,
    activityContextOwner: ActivityContextOwner
) : CustomBaseAsyncInteractor<Void, DeleteAlarm.Arguments>(apiService, requestManager, activityContextOwner)
{
    override fun execute(arguments: Arguments, callback: Callback<Void>) {
        super.execute(arguments, callback)
        // The base execute runs first, and the enqueued response goes to the base class's
        // customCallback rather than straight to the given callback.
        apiService.deleteAlarm(arguments.alarmId, arguments.token).enqueue(customCallback)
    }

    data class Arguments(
        val token: String?,
        val alarmId: Int?
    )
}
