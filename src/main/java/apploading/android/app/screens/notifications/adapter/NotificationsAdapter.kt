/*
 * Shows a list of NotificationItem values in a RecyclerView with one row per item. Each row is
 * inflated from item_notification, and its title, date, place and description views are filled
 * from the item at that position.
 */
package apploading.android.app.screens.notifications.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import apploading.android.R
import apploading.android.utils.DateUtils
import apploading.domain.notification.NotificationItem

class NotificationsAdapter(private var mDataset: List<NotificationItem>) : RecyclerView.Adapter<NotificationViewHolder>() {

    override fun getItemCount(): Int = mDataset.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false)

        return NotificationViewHolder(v)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {

        val notificationItem = mDataset[position]
        with(notificationItem) {
            holder.title.text = title
            // A literal "h" is appended to the formatted date before it is displayed.
            holder.date.text = DateUtils.getNotificationDateFormat(date) + "h"
            holder.place.text = location
            holder.description.text = subtitle
        }
    }
}
