/*
 * Sends one alarm to the server by calling apiService.setAlarm with the caller's token and alarm
 * item, and enqueues the request with the base interactor's customCallback.
 */
package apploading.android.app.screens.alarms.create.interactor

import apploading.android.app.api.ApiService
import apploading.android.app.api.RequestManager
import apploading.android.app.api.interactor.CustomBaseAsyncInteractor
import apploading.android.director.ActivityContextOwner
import apploading.domain.alarm.AlarmItem

import javax.inject.Inject

import retrofit2.Callback

class SetAlarm @Inject constructor(
        apiService: ApiService,
        requestManager: RequestManager,
        activityContextOwner: ActivityContextOwner)
    : CustomBaseAsyncInteractor<AlarmItem, SetAlarm.Arguments>(apiService, requestManager, activityContextOwner) {

    override fun execute(arguments: Arguments, callback: Callback<AlarmItem>) {
        // The base class receives the arguments and callback before the request is enqueued, and
        // the response then reaches customCallback, not the caller's callback directly.
        super.execute(arguments, callback)
        apiService.setAlarm(arguments.token, arguments.alarmItem).enqueue(customCallback)
    }

    /**
     * Both fields are nullable and go to the API unchecked.
     */
    data class Arguments(
            val token: String?,
            val alarmItem: AlarmItem?
    )

}
