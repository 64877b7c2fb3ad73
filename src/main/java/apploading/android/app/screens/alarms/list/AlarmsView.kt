/*
 * Declares the screen actions the alarm list presenter drives, and also takes the list adapter's
 * toggle callback.
 */
package apploading.android.app.screens.alarms.list

import apploading.android.app.screens.alarms.list.adapter.AlarmsAdapter
import apploading.android.base.mvp.BaseView
import apploading.domain.alarm.AlarmItem

interface AlarmsView : BaseView, AlarmsAdapter.OnToggleAlarmState {

    abstract fun initList()

    fun initCreateAlarmButton(text: String?)

    fun populateDataToList(data: List<AlarmItem>)

    fun showAlarmsInfoMessage(msg: String, button: String)

    /**
     * Called only after the server accepts a toggle, with the position the toggle came from.
     */
    fun updateItemStatus(position: Int)

    fun showEnableAlarmsMessage(msg: String)

    fun showDisableAlarmsMessage(msg: String)

    fun showErrorMessage(msg: String)
}
