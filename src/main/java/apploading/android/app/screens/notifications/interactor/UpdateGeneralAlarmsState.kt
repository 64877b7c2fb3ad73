/*
 * Switches the general alarm state on or off for a terminal through the API. The token, terminal
 * id and active flag all come from one UpdateAlarmStateRequest. The reply has no body, so the
 * result type is Void.
 */
package apploading.android.app.screens.notifications.interactor

import apploading.android.app.api.ApiService
import apploading.android.app.api.RequestManager
import apploading.android.app.api.interactor.CustomBaseAsyncInteractor
import apploading.android.director.ActivityContextOwner
import apploading.domain.alarm.UpdateAlarmStateRequest
import javax.inject.Inject
import retrofit2.Callback

class UpdateGeneralAlarmsState @Inject constructor(
    apiService: ApiService, requestManager: RequestManager, activityContextOwner: ActivityContextOwner
) : CustomBaseAsyncInteractor<Void, UpdateGeneralAlarmsState.Arguments>(apiService, requestManager, activityContextOwner) {

    data class Arguments(val updateAlarmStateRequest: UpdateAlarmStateRequest? = null)

    override fun execute(arguments: Arguments, callback: Callback<Void?>) {
        super.execute(arguments, callback)
        /**
         * The request is required even though it defaults to null: Arguments() built without a
         * request makes the first !! throw, so no call is enqueued.
         */
        apiService.updateAlarmsGeneralState(arguments.updateAlarmStateRequest!!.token,
            arguments.updateAlarmStateRequest!!.terminalId,
            arguments.updateAlarmStateRequest!!.active)
            .enqueue(customCallback)
    }
}
