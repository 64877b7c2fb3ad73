package apploading.android.app.screens.alarms.list

import apploading.android.app.events.EventEnableAlarms
import apploading.android.app.events.EventReloadMap
import apploading.android.app.literals.LiteralsDatasource
import apploading.android.app.screens.alarms.create.CreateAlarmType
import apploading.android.app.screens.alarms.create.interactor.SetAlarm
import apploading.android.app.screens.alarms.list.interactor.DeleteAlarm
import apploading.android.app.screens.notifications.interactor.GetAlarms
import apploading.android.app.store.Datastore
import apploading.android.base.mvp.Presenter
import apploading.android.director.ScreenDirector
import apploading.android.utils.Constants
import apploading.domain.alarm.AlarmFilter
import apploading.domain.alarm.AlarmItem
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AlarmsPresenter @Inject constructor(
        private val getAlarms: GetAlarms,
        private val literalsDatasource: LiteralsDatasource,
        private val screenDirector: ScreenDirector,
        private val datastore: Datastore,
        private val doSetAlarm: SetAlarm,
        private val doDeleteAlarm: DeleteAlarm
) : Presenter<AlarmsView, Void>() {

    override fun onDroppingView() {
    }

    override fun onLoad(arguments: Void?) {

        // onLoad cannot continue without an attached view, so a missing view throws instead of
        // silently skipping setup.
        val view = view ?: throw RuntimeException("null view")
        // Load literals
        val literals = literalsDatasource.load()

        view.initList()

        view.initCreateAlarmButton(literals.alarmsNewAlarm)

        // An unset preference reads as true, so the disabled message only appears once alarms were
        // explicitly turned off.
        if (!datastore.alarmsEnabled().get(true)) {
            // If alarms not activated -> show the info message and enable event.
            val msg = literals.alarmsDisabledMessage
            val button = literals.alarmsDisabledActionButton
            view.showAlarmsInfoMessage(msg, button)
        }
    }

    fun onResume() {
        loadAlarms()
    }

    private fun loadAlarms() {
        val terminal = datastore.terminal().get()
        // Without a stored terminal, no request is made and the list is shown empty.
        if (terminal == null) {
            // Comunicate the empty list
            view?.populateDataToList(ArrayList<AlarmItem>())
        } else {
            val filter = AlarmFilter(terminalId = terminal.id)
            val firebaseToken = datastore.firebaseToken().get()
            val arg = GetAlarms.Arguments(firebaseToken, filter)

            view?.showProgressBar()

            getAlarms.execute(arg, object : Callback<List<AlarmItem>> {

                override fun onResponse(call: Call<List<AlarmItem>>, response: Response<List<AlarmItem>>) {

                    // Hidden before the body check, so the bar also clears when a successful
                    // response has no body.
                    view?.hideProgressBar()

                    val serverData = response.body()

                    // A null body leaves the list and the stored current-alarm id and state
                    // untouched.
                    if (serverData != null) {
                        view?.populateDataToList(serverData)

                        var isCurrentAlarmActive = false
                        datastore.currentAlarmId().put(Constants.NO_VALUE) // Set default value. If we dont get a current alarm, this is used.
                        // If several items have the CURRENT type, the last one in the list sets
                        // both the stored id and the active state.
                        serverData.forEach {
                            if (it.type == CreateAlarmType.CURRENT.name) {
                                isCurrentAlarmActive = it.active
                                datastore.currentAlarmId().put(it.id) // Store the id of the current alarm.
                            }
                        }

                        // Set state of alarms
                        datastore.currentAlarmState().put(isCurrentAlarmActive)
                    }
                }

                // On failure the list is emptied, but the stored current-alarm id and state keep
                // their earlier values.
                override fun onFailure(call: Call<List<AlarmItem>>, t: Throwable) {
                    view?.hideProgressBar()
                    // Comunicate the empty list
                    view?.populateDataToList(ArrayList<AlarmItem>())
                }
            })
        }
    }

    /**
     * The item is flipped in place before the request, and the success branch reads that flipped
     * value to choose its message.
     */
    fun onToggleAlarmState(alarmItem: AlarmItem, position: Int) {

        // Start progress bar
        view?.showProgressBar()

        // Create updated alarm
        alarmItem.active = !alarmItem.active

        // Send the update
        val arguments = SetAlarm.Arguments(datastore.firebaseToken()
                .get(), alarmItem)

        doSetAlarm.execute(arguments, object : Callback<AlarmItem> {
            // This runs only for a successful response, since error statuses go to onFailure. It
            // ignores the response body.
            override fun onResponse(call: Call<AlarmItem>, response: Response<AlarmItem>) {
                view?.hideProgressBar()
                view?.updateItemStatus(position)

                if (alarmItem.active) {
                    view?.showEnableAlarmsMessage(literalsDatasource.load().alarmSingleStatusActive)
                } else {
                    view?.showDisableAlarmsMessage(literalsDatasource.load().alarmSingleStatusDisabled)
                }

                // Send event to map
                EventBus.getDefault().post(EventReloadMap())

            }

            override fun onFailure(call: Call<AlarmItem>, t: Throwable) {
                view?.hideProgressBar()
                // The server kept the old state, so the item gets it back.
                alarmItem.active = !alarmItem.active
            }
        })

    }

    fun onCreateAlarmButtonPressed(itemCount: Int) {
        // At most five alarms; with five or more listed, creation is refused.
        if (itemCount < Constants.MAX_ALARM_AMOUNT) {
            screenDirector.goToCreateAlarmScreen(null) // No prefilled alarm
        } else {
            view?.showErrorMessage(literalsDatasource.load().maxAlarmError)
        }
    }

    fun onActivateGeneralAlarmPressed() {
        // This presenter only posts the event; it changes no stored alarm setting itself.
        EventBus.getDefault().post(EventEnableAlarms())
    }

    // Delete the alarm and reload the alarm list.
    fun onDeleteAlarm(alarmItem: AlarmItem) {
        val firebaseToken = datastore.firebaseToken().get()
        val requestInfo = DeleteAlarm.Arguments(firebaseToken, alarmItem.id)

        view?.showProgressBar()

        doDeleteAlarm.execute(requestInfo, object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                // The list is reloaded from the server rather than the item being removed locally.
                onResume()

                // Notify the update of the list to the map
                EventBus.getDefault().post(EventReloadMap())
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                view?.hideProgressBar()
                view?.showErrorMessage(literalsDatasource.load().deleteAlarmError)
            }
        })
    }

    // Edit the alarm that the element has selected.
    fun onEditAlarm(alarmItem: AlarmItem) {
        screenDirector.goToCreateAlarmScreen(alarmItem)
    }

}
