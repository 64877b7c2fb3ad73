/*
 * Fetches the notification list from the API asynchronously. It takes no arguments, so its
 * argument type is Unit and it accepts null.
 */
package apploading.android.app.screens.notifications.interactor

import apploading.android.app.api.ApiService
import apploading.android.app.api.RequestManager
import apploading.android.app.api.interactor.CustomBaseAsyncInteractor
import apploading.android.director.ActivityContextOwner
import apploading.domain.notification.NotificationItem
import javax.inject.Inject
import retrofit2.Callback

class GetNotifications @Inject constructor(apiService: ApiService, requestManager: RequestManager, activityContextOwner: ActivityContextOwner) :
    CustomBaseAsyncInteractor<List<NotificationItem>, Unit>(apiService, requestManager, activityContextOwner) {

    override fun execute(arguments: Unit?, callback: Callback<List<NotificationItem>>) {
        super.execute(arguments, callback)
        // The call is enqueued with the base class's customCallback, after super.execute has been
        // given the caller's callback.
        apiService.getNotifications()
            .enqueue(customCallback)
    }
}
