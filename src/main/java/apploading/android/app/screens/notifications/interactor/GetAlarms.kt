/*
 * Asks the API, asynchronously, for the alarm list that matches a token and an optional filter.
 * The base execute runs first with the caller's callback, and then the request is enqueued with
 * the base class's customCallback.
 */
package apploading.android.app.screens.notifications.interactor

import apploading.android.app.api.ApiService
import apploading.android.app.api.RequestManager
import apploading.android.app.api.interactor.CustomBaseAsyncInteractor
import apploading.android.director.ActivityContextOwner
import apploading.domain.alarm.AlarmFilter
import apploading.domain.alarm.AlarmItem
import javax.inject.Inject
import retrofit2.Callback

class GetAlarms @Inject constructor(apiService: ApiService, requestManager: RequestManager, activityContextOwner: ActivityContextOwner)
    : CustomBaseAsyncInteractor<List<AlarmItem>, GetAlarms.Arguments>(apiService, requestManager, activityContextOwner) {

    /**
     * Both fields may be null and are passed to the API unchanged.
     */
    data class Arguments(val token: String?, val alarmFilter: AlarmFilter?)

    override fun execute(arguments: Arguments, callback: Callback<List<AlarmItem>>) {
        super.execute(arguments, callback)

        apiService.getAlarms(arguments.token, arguments.alarmFilter)
            .enqueue(customCallback)
    }
}
