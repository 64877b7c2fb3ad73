/*
 * Drives the drawer menu screen. On load it sets up the toolbar, the alarm switch from the stored
 * flag and the drawer items, then shows a one-time location info dialog or goes straight to the
 * permission request; both paths end on the map screen. `currentMenuType` tracks the shown section
 * so that picking it again only closes the drawer. Toggling alarms sends the new state through
 * `UpdateGeneralAlarmsState` and stores it from the callback. The presenter also asks every placed
 * `MeteoclimWidget` to refresh.
 */
package apploading.android.app.screens.menu

import android.Manifest
import android.annotation.SuppressLint
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils

import apploading.android.app.literals.LiteralsDatasource
import apploading.android.app.screens.alarms.list.AlarmsFragment
import apploading.android.app.screens.map.MapFragment
import apploading.android.app.screens.menu.ui.MenuItem
import apploading.android.app.screens.menu.ui.MenuType
import apploading.android.app.screens.notifications.NotificationsFragment
import apploading.android.app.screens.notifications.interactor.UpdateGeneralAlarmsState
import apploading.android.app.screens.termsconditions.TermsConditionsFragment
import apploading.android.app.store.Datastore
import apploading.android.base.mvp.Presenter
import apploading.android.dialogs.DialogCallback
import apploading.android.dialogs.DialogManager
import apploading.android.director.ActivityContextOwner
import apploading.android.director.ScreenDirector
import apploading.android.utils.Constants
import apploading.android.utils.PermissionsUtils
import apploading.domain.Literals
import apploading.domain.alarm.UpdateAlarmStateRequest

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import entropy.EntropyInteractor
import entropy.model.Terminal

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import widget.apploading.meteoclim.MeteoclimWidget

/**
 * Arguments are typed `Void`, so `onLoad` gets nothing useful from its caller, and `view` can be
 * null once the view is dropped.
 */
class MenuPresenter @Inject constructor(
        private val datastore: Datastore,
        private val literalsDatasource: LiteralsDatasource,
        private val screenDirector: ScreenDirector,
        private val updateGeneralAlarmsState: UpdateGeneralAlarmsState,
        private val entropyInteractor: EntropyInteractor,
        private val context: Context,
        private val dialogManager: DialogManager,
        private val activityContextOwner: ActivityContextOwner
) : Presenter<MenuView, Void>() {

    /**
     * Until `goToMapScreen` runs, this initial value means a press on `NOTIFICATIONS` only closes
     * the drawer; `goToMapScreen` and `onMenuItemPressed` keep it matching the shown section.
     */
    private var currentMenuType: MenuType = MenuType.NOTIFICATIONS

    /**
     * Must run after a view is attached, since it throws otherwise.
     */
    override fun onLoad(arguments: Void?) {
        if (getView() == null) {
            throw RuntimeException("null view")
        }

        view!!.initToolbar()
        // With no stored value the switch shows alarms as enabled.
        view!!.setAlarmState(datastore.alarmsEnabled().get(true))
        view!!.initDrawerMenu(buildMenuItems())

        initDebugViews()
        view!!.setToolbarTitleAsLogo()
        // The flag is false on first launch, so the info dialog comes first and the permission
        // request follows from its buttons.
        if (datastore.locationPermissionInfoShown().get(false)) {
            requestPermissionsNeeded()
        } else {
            showLocationPermissionInfo()
        }
        // The widget refresh does not wait for the dialog or the permission result.
        updateMeteoWidget()
    }

    private fun showLocationPermissionInfo() {
        val literals: Literals = literalsDatasource.load()
        // Both buttons store the flag and continue identically, so the dialog is not shown again
        // after either button is pressed.
        dialogManager.showDialog(activityContextOwner.activity, literals.locationInfoTitle, literals.locationInfoMsg, "Ok", object: DialogCallback {
            override fun onPositiveButtonPressed() {
                datastore.locationPermissionInfoShown().put(true)
                requestPermissionsNeeded()
            }
            override fun onCancelButtonPressed() {
                datastore.locationPermissionInfoShown().put(true)
                requestPermissionsNeeded()
            }
        })
    }

    /**
     * Collects the ids of all placed `MeteoclimWidget` instances and broadcasts
     * `ACTION_APPWIDGET_UPDATE` to that component, with the ids under `Constants.WIDGET_ID_KEY`.
     * With no widgets placed the array is empty but the broadcast is still sent.
     */
    fun updateMeteoWidget() {
        val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
        val thisWidget = ComponentName(context, MeteoclimWidget::class.java)
        val widgetIDS = appWidgetManager.getAppWidgetIds(thisWidget)
        val intent = Intent()
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        intent.component = thisWidget
        intent.putExtra(Constants.WIDGET_ID_KEY, widgetIDS)
        context.sendBroadcast(intent)
    }

    fun initDebugViews() {
        val date: String? = datastore.lastWidgetDataUpdate().get()
        val pos: String? = datastore.lastPositionSent().get()
        // Debug values are read but not displayed
        if (!TextUtils.isEmpty(date)) {
            TextUtils.isEmpty(pos)
        }
    }

    /**
     * If all three permissions are already granted, the request is skipped and the map opens at
     * once. Otherwise, both grant and denial end on the map; only a full grant starts
     * `entropyInteractor`.
     */
    private fun requestPermissionsNeeded() {
        val permissions: MutableList<String> = ArrayList()
        permissions.add(Manifest.permission.READ_PHONE_STATE)

        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        // `ACCESS_BACKGROUND_LOCATION` exists only from API 29, so older devices request just the
        // first two.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
        if (PermissionsUtils.checkExternalPermission(context, Manifest.permission.READ_PHONE_STATE)
                && PermissionsUtils.checkExternalPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                && PermissionsUtils.checkExternalPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            goToMapScreen()
            return
        }
        PermissionsUtils.requestMultiplePermissions(screenDirector.activityContextOwner.activity, permissions, object : MultiplePermissionsListener {
            override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
                // Lets the system dialog proceed without a custom rationale screen.
                token.continuePermissionRequest()
            }

            @SuppressLint("MissingPermission")
            override fun onPermissionsChecked(response: MultiplePermissionsReport) {
                if (response.areAllPermissionsGranted()) {
                    // This call runs only when every requested permission was granted, which is
                    // why the missing-permission lint check is suppressed.
                    entropyInteractor.execute()
                } else {
                    view!!.showDisableAlarmsMessage("Permisos denegados!")
                }
                // The map opens whatever the outcome, so a denial still leaves the user on a
                // usable screen.
                goToMapScreen()
            }
        })
    }

    /**
     * Setting `MAP` here makes a later drawer press on the map item just close the drawer.
     */
    private fun goToMapScreen() {
        screenDirector.goToMenuItemScreen(MapFragment(), false)
        currentMenuType = MenuType.MAP
    }

    /**
     * The drawer lists map, alarms and terms in this order; `NOTIFICATIONS` is reachable only
     * through other callers of `onMenuItemPressed`.
     */
    private fun buildMenuItems(): List<MenuItem> {
        val literals: Literals = literalsDatasource.load()
        val menuItems: MutableList<MenuItem> = ArrayList()
        menuItems.add(MenuItem(MenuType.MAP, literals.menuMap))
        menuItems.add(MenuItem(MenuType.ALARMS, literals.menuAlarms))
        menuItems.add(MenuItem(MenuType.TERMSCONDITIONS, literals.menuTermsConditions))
        return menuItems
    }

    /**
     * Does nothing without a view, a stored terminal or a stored token. The request carries the
     * negation of the stored flag, so the switch flips relative to what was saved, not what the
     * view shows.
     */
    fun onToggleAlarmsState() {
        val view = view
        if (view != null) {
            if (datastore.terminal().get() == null) {
                return
            }
            if (datastore.firebaseToken().get() == null) {
                return
            }
            view.showProgressBar()
            val token: String = datastore.firebaseToken().get()
            val terminal: Terminal = datastore.terminal().get()
            // Example: nothing stored, so `get(true)` gives `true`, and `newState` is `false`,
            // which asks the server to disable alarms.
            val newState = !datastore.alarmsEnabled().get(true)
            val updateAlarmStateRequest = UpdateAlarmStateRequest(newState, terminal.id, token)
            val arguments = UpdateGeneralAlarmsState.Arguments(updateAlarmStateRequest)
            // Stored state and view change only in onResponse, which gets successful responses;
            // error statuses go to onFailure, where the state stays as it was. Both paths
            // post EventUpdateAlarmList so the alarm list reloads.
            updateGeneralAlarmsState.execute(arguments, object : Callback<Void?> {
                override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                    // The view is read again here because the callback can arrive after the view
                    // was dropped.
                    val currentView = this@MenuPresenter.view
                    if (currentView != null) {
                        currentView.hideProgressBar()
                    }
                    if (newState) {
                        enableAlarms()
                    } else {
                        disableAlarms()
                    }
                    EventBus.getDefault().post(AlarmsFragment.EventUpdateAlarmList())
                }

                override fun onFailure(call: Call<Void?>, t: Throwable) {
                    val currentView = this@MenuPresenter.view
                    if (currentView != null) {
                        currentView.hideProgressBar()
                    }
                    EventBus.getDefault().post(AlarmsFragment.EventUpdateAlarmList())
                }
            })
        }
    }

    /**
     * The flag is saved first so it holds even if the view is gone; view calls are null-safe for
     * the same reason.
     */
    private fun enableAlarms() {
        datastore.alarmsEnabled().put(true)
        view?.setAlarmState(true)
        view?.showEnableAlarmsMessage(literalsDatasource.load().alarmStatusActive)
    }

    private fun disableAlarms() {
        datastore.alarmsEnabled().put(false)
        view?.setAlarmState(false)
        view?.showDisableAlarmsMessage(literalsDatasource.load().alarmStatusDisabled)
    }

    /**
     * Reselecting the shown section only closes the drawer. `MAP` returns by popping the back
     * stack rather than adding a new `MapFragment`, while every other section is added through
     * `addMenuitem`.
     */
    fun onMenuItemPressed(type: MenuType) {
        if (type == currentMenuType) {
            view!!.closeDrawer()
            return
        }
        when (type) {
            MenuType.MAP -> {
                view!!.setToolbarTitleAsLogo()
                view!!.goBackInStack()
                currentMenuType = MenuType.MAP
            }
            MenuType.ALARMS -> {
                view!!.setToolbarTitleAsText(literalsDatasource.load().menuAlarms)
                screenDirector.addMenuitem(AlarmsFragment())
                currentMenuType = MenuType.ALARMS
            }
            MenuType.NOTIFICATIONS -> {
                view!!.setToolbarTitleAsText(literalsDatasource.load().menuNotifications)
                screenDirector.addMenuitem(NotificationsFragment())
                currentMenuType = MenuType.NOTIFICATIONS
            }
            MenuType.TERMSCONDITIONS -> {
                view!!.setToolbarTitleAsText(literalsDatasource.load().menuTermsConditions)
                screenDirector.addMenuitem(TermsConditionsFragment())
                currentMenuType = MenuType.TERMSCONDITIONS
            }
            else -> {
            }
        }
        // Runs after any section switch, including the empty `else` branch.
        view?.closeNavigationDrawer()
    }

    /**
     * Delegates to the toggle, so the stored state is flipped rather than forced to enabled.
     */
    fun onEnableAlarmsEvent() {
        onToggleAlarmsState()
    }

    /**
     * Changes only the tracked type, with no navigation, so the next `onMenuItemPressed` compares
     * against this value.
     */
    fun setCurrentMenutype(type: MenuType) {
        currentMenuType = type
    }

    /**
     * Nothing to release; callbacks that outlive the view null-check it themselves.
     */
    override fun onDroppingView() {}
}
