/*
 * Binds alarm items into RecyclerView rows, filling title and location and drawing the state and
 * delete icons as text. Taps on the state icon, the delete icon and the whole row go to the
 * OnToggleAlarmState listener with the bound item, plus its position for toggling. A null listener
 * makes taps do nothing, and a null dataset gives zero rows.
 */
package apploading.android.app.screens.alarms.list.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import apploading.android.R
import apploading.domain.alarm.AlarmItem

class AlarmsAdapter(
    private var mDataset: List<AlarmItem>?,
    private var onToggleAlarmState: OnToggleAlarmState?
) :
    RecyclerView.Adapter<AlarmViewHolder>()
{
    interface OnToggleAlarmState {
        fun onToggleAlarmState(alarmItem: AlarmItem, position: Int)
        fun onDeleteAlarm(alarmItem: AlarmItem)
        fun onEditAlarm(alarmItem: AlarmItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): AlarmViewHolder
    {
        // create a new view
        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_alarm, parent, false)

        return AlarmViewHolder(adapterLayout)
    }

    override fun onBindViewHolder(holder: AlarmViewHolder, position: Int) {
        // The non-null assertion is only reached when getItemCount reported rows, and that needs a
        // non-null dataset.
        val item = mDataset!![position]

        holder.title.text = item.title
        holder.location.text = item.location

        val context: Context = holder.itemView.context

        // Icons are resource strings rendered as text, so state is shown by swapping the string
        // and its colour: an active item gets the ring-on string in the accent colour, and an
        // inactive one gets ring-off in grey.
        holder.stateIcon.text = getAlarmStateIcon(item.active, context)
        holder.stateIcon.setTextColor(getAlarmStateColor(item.active, context))
        holder.stateIcon.setOnClickListener {
            onToggleAlarmState?.onToggleAlarmState(item, position)
        }

        holder.deleteIcon.text = context.getString(R.string.fa_delete)
        holder.deleteIcon.setTextColor(ContextCompat.getColor(context, R.color.red))
        holder.deleteIcon.setOnClickListener {
            onToggleAlarmState?.onDeleteAlarm(item)
        }

        holder.container.setOnClickListener {
            onToggleAlarmState?.onEditAlarm(item)
        }
    }

    override fun getItemCount(): Int {
        return mDataset?.size ?: 0
    }

    private fun getAlarmStateIcon(alarmState: Boolean, context: Context): String {
        return if (alarmState) {
            context.getString(R.string.fa_ring_on)
        } else {
            context.getString(R.string.fa_ring_off)
        }
    }

    private fun getAlarmStateColor(alarmState: Boolean, context: Context): Int {
        return if (alarmState) {
            ContextCompat.getColor(context, R.color.colorAccent)
        } else {
            ContextCompat.getColor(context, R.color.grey)
        }
    }
}
