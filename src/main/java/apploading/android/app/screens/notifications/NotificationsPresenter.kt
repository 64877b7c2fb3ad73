/*
 * Loads the notifications through GetNotifications and passes the result to the attached view,
 * using an empty list when the request fails. The view must be attached with takeView before
 * onLoad runs.
 */
package apploading.android.app.screens.notifications

import apploading.android.app.screens.notifications.interactor.GetNotifications
import apploading.android.base.mvp.Presenter
import apploading.domain.notification.NotificationItem
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationsPresenter @Inject constructor(
    private val getNotifications: GetNotifications
) : Presenter<NotificationsView, Void>() {

    override fun onLoad(arguments: Void?) {
        if (view == null) {
            throw RuntimeException("null view")
        }
        // The list is set up before the request starts so that it is ready when the data arrives.
        view!!.initList()
        loadNotification()
    }

    private fun loadNotification() {
        getNotifications.execute(null, object : Callback<List<NotificationItem>> {
            override fun onResponse(
                call: Call<List<NotificationItem>>,
                response: Response<List<NotificationItem>>
            ) {
                val notifications = response.body()
                // Error statuses reach onFailure. A successful response with no body leaves the
                // list unchanged.
                notifications?.let {
                    // The view is read null-safely because it may be gone by the time the response
                    // arrives.
                    view?.populateDataToList(notifications)
                }
            }

            override fun onFailure(call: Call<List<NotificationItem>>, t: Throwable) {
                // A failure is shown as an empty list rather than an error.
                view?.populateDataToList(ArrayList())

            }
        })
    }

    override fun onDroppingView() {
    }
}
