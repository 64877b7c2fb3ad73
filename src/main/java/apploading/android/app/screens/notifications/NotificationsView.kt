/*
 * Callbacks the notifications presenter uses to prepare the list and fill it.
 */
package apploading.android.app.screens.notifications

import apploading.android.base.mvp.BaseView
import apploading.domain.notification.NotificationItem

interface NotificationsView : BaseView {

    fun initList()

    fun populateDataToList(data: List<NotificationItem>)

}
