/*
 * Shows the user's alarms and hands every lifecycle step and user action to AlarmsPresenter, which
 * draws results back through the AlarmsView methods. onCreateView injects dependencies from the
 * hosting MenuActivity's component, and onViewCreated then attaches the view and starts the first
 * load. The presenter reloads on every resume and whenever an EventUpdateAlarmList is posted,
 * while the fragment stays registered on EventBus from onStart until onDestroy. Deleting needs a
 * confirmation dialog, while toggling and editing go straight to the presenter.
 */
package apploading.android.app.screens.alarms.list

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import apploading.android.R
import apploading.android.app.di.ActivityComponent
import apploading.android.app.literals.LiteralsDatasource
import apploading.android.app.screens.alarms.list.adapter.AlarmsAdapter
import apploading.android.app.screens.menu.MenuActivity
import apploading.android.utils.SnackbarManager
import apploading.android.widget.CustomProgressDialog
import apploading.domain.alarm.AlarmItem

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_alarms.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AlarmsFragment: Fragment(), AlarmsView {

    /**
     * The inflated root is cached so that a later onCreateView returns it without inflating or
     * injecting again.
     */
    private var _view: View? = null

    @Inject
    lateinit var presenter: AlarmsPresenter

    @Inject
    lateinit var literalsDatasource: LiteralsDatasource

    @Inject
    lateinit var progressDialog: CustomProgressDialog

    @Inject
    lateinit var snackbarManager: SnackbarManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        if (_view != null) {
            return _view
        }
        _view = inflater.inflate(R.layout.fragment_alarms, container, false)
        // This needs a MenuActivity host whose component is non-null, or the cast or the !!
        // throws. Injection must finish here because onViewCreated uses presenter right away.
        val activityComponent: ActivityComponent = (activity as MenuActivity).component!!
        activityComponent.inject(this)
        return _view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPresenter()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every restart but unregistering happens only in onDestroy, so this check
        // stops EventBus from rejecting a second registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // This pairs with takeView in initPresenter, so the presenter is detached from this
        // fragment when it is destroyed.
        presenter.dropView(this)
    }

    override fun initPresenter() {
        presenter.takeView(this)
        presenter.onLoad(null)
    }

    override fun showProgressBar() {
        progressDialog.show()
    }

    override fun hideProgressBar() {
        progressDialog.hide()
    }

    override fun initList() {
        recyclerView!!.setLayoutManager(LinearLayoutManager(context))
        // emptyView belongs to the layout's recyclerView widget, and its text comes from the
        // loaded literals.
        val emptyView: TextView = recyclerView!!.emptyView.findViewById(R.id.emptyTextView)
        emptyView.text = literalsDatasource.load().emptyAlarms
    }

    override fun populateDataToList(data: List<AlarmItem>) {
        recyclerView!!.adapter = AlarmsAdapter(data, this)
    }

    override fun initCreateAlarmButton(text: String?) {
        footerButton!!.text = text
        footerButton!!.setOnClickListener {
            // The presenter gets the number of listed alarms. adapter!! throws if the button is
            // pressed before populateDataToList has set an adapter.
            val adapter: RecyclerView.Adapter<*>? = recyclerView!!.adapter
            presenter.onCreateAlarmButtonPressed(adapter!!.itemCount)
        }
    }

    override fun onToggleAlarmState(alarmItem: AlarmItem, position: Int) {
        presenter.onToggleAlarmState(alarmItem, position)
    }

    override fun onDeleteAlarm(alarmItem: AlarmItem) {
        // Only the positive button forwards the deletion to the presenter, and the negative button
        // just closes the dialog.
        AlertDialog.Builder(context)
                .setTitle(literalsDatasource.load().deleteAlarmTitle)
                .setMessage(literalsDatasource.load().deleteAlarmMessage)
                .setPositiveButton(android.R.string.yes)
                { _, _ -> presenter.onDeleteAlarm(alarmItem) }
                .setNegativeButton(android.R.string.no, null).show()
    }

    override fun onEditAlarm(alarmItem: AlarmItem) {
        presenter.onEditAlarm(alarmItem)
    }

    override fun updateItemStatus(position: Int) {
        val adapter: RecyclerView.Adapter<*>? = recyclerView!!.adapter
        // Only the row at the given position is rebound, so it shows the changed state of its
        // alarm.
        adapter!!.notifyItemChanged(position)
    }

    override fun showErrorMessage(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }

    override fun showAlarmsInfoMessage(msg: String, button: String) {
        val container = activity!!.findViewById<View>(android.R.id.content)
        // The snackbar is attached to the activity's content root, and its button asks the
        // presenter to turn on the general alarm.
        snackbarManager.showMessage(container, msg, button) {
            presenter.onActivateGeneralAlarmPressed();
        }
    }

    override fun showDisableAlarmsMessage(msg: String) {
        val container = activity!!.findViewById<View>(android.R.id.content)
        snackbarManager.showMessage(container, msg, "ok", R.color.red)
    }

    override fun showEnableAlarmsMessage(msg: String) {
        val container = activity!!.findViewById<View>(android.R.id.content)
        snackbarManager.showMessage(container, msg, "ok", R.color.green)
    }

    /**
     * This runs on the main thread because it reloads through the presenter, which drives view
     * updates. Each posted EventUpdateAlarmList refreshes the list the same way onResume does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventUpdateAlarmList) {
        presenter.onResume()
    }

    /**
     * This class carries no data, and subscribers use only its type as the signal to refresh.
     */
    class EventUpdateAlarmList

}
