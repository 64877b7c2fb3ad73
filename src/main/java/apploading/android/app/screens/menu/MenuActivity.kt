/*
 * Hosts a navigation drawer and toolbar and hands every decision to MenuPresenter, acting as its
 * MenuView. In onCreate it builds a Dagger component, injects the presenter, context owner and
 * snackbar manager, attaches itself to the context owner, then gives itself to the presenter and
 * starts onLoad. The view methods below let the presenter fill the drawer, set toolbar titles and
 * icons, show messages and dialogs, and close the drawer. Toolbar clicks, drawer item clicks, back
 * presses and EventBus events delivered on the main thread are all forwarded to the presenter.
 */
package apploading.android.app.screens.menu

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager

import apploading.android.R
import apploading.android.app.di.ActivityComponent
import apploading.android.app.di.DaggerActivityComponent
import apploading.android.app.events.EventEnableAlarms
import apploading.android.app.events.EventWidgetDataUpdated
import apploading.android.app.screens.menu.adapter.MenuAdapter
import apploading.android.app.screens.menu.ui.MenuItem
import apploading.android.app.screens.menu.ui.MenuType
import apploading.android.di.AppModule
import apploading.android.director.ActivityContextOwner
import apploading.android.utils.SnackbarManager
import apploading.android.widget.CustomProgressDialog

import com.malinskiy.superrecyclerview.SuperRecyclerView

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MenuActivity : AppCompatActivity(), MenuView {

    @Inject lateinit var presenter: MenuPresenter
    @Inject lateinit var activityContextOwner: ActivityContextOwner
    @Inject lateinit var snackbarManager: SnackbarManager

    /**
     * Stays null until onCreate builds it; it is public, so other code can reuse this activity's
     * component.
     */
    var component: ActivityComponent? = null

    /**
     * Created the first time showProgressBar runs and reused after that, because hideProgressBar
     * only dismisses it.
     */
    private var progressDialog: CustomProgressDialog? = null


    /*
    * Lifecycle
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu)
        // A fresh component is built for each activity instance, with an AppModule wrapping the
        // application.
        component = DaggerActivityComponent.builder()
                .appModule(AppModule(this.application))
                .build()
        // Injection has to come before attach and initPresenter, because reading a lateinit
        // property before it is set throws.
        component?.inject(this)
        activityContextOwner.attach(this)
        initPresenter()
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context with ViewPump so that layout inflation for this activity goes
        // through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onBackPressed() {
        // Back closes an open drawer first; only when the drawer is already closed does it move
        // back through the fragment stack.
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        } else {
            goBackInStack()
       }
    }

    override fun goBackInStack() {
        // With exactly one fragment entry left, the pop returns to the root screen. The
        // presenter's type is therefore reset to MAP and the logo restored before
        // super.onBackPressed pops it.
        if (supportFragmentManager.backStackEntryCount == 1) {
            presenter.setCurrentMenutype(MenuType.MAP)
            setToolbarTitleAsLogo()
        }
        super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // Registration happens in onStart but removal only in onDestroy. Without this guard,
        // onStart running again after onStop would register twice, and EventBus rejects that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)}
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }


    /*
     * View impl.
     */

    override fun initPresenter() {
        presenter.takeView(this)
        // onLoad is given null, so it gets no saved state even when the activity is recreated.
        presenter.onLoad(null)
    }

    override fun initDrawerMenu(menuItems: List<MenuItem>) {
        findViewById<SuperRecyclerView>(R.id.recyclerView).setLayoutManager(LinearLayoutManager(this))
        findViewById<SuperRecyclerView>(R.id.recyclerView).adapter = MenuAdapter(menuItems, this)
        // Locked closed blocks opening the drawer by swipe, but openDrawer from code still works,
        // so the toolbar's left icon is the only way to open it.
        findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun initToolbar() {
        findViewById<TextView>(R.id.toolbar_left_icon).setOnClickListener{
            if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
                findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
            } else {
                findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
            }
        }

        findViewById<TextView>(R.id.toolbar_right_icon).setOnClickListener{
            presenter.onToggleAlarmsState()
        }
    }

    override fun setAlarmState(enabled : Boolean) {
        // The icon is a TextView, so the alarm state is shown by changing its text to one of two
        // resource strings.
        findViewById<TextView>(R.id.toolbar_right_icon).text =
            if (enabled) {
                getString(R.string.fa_ring_on)
            } else {
                getString(R.string.fa_ring_off)
            }
    }

    override fun initDebugViews(date: String, pos: String) {
        // The click shows the date and position passed to this call; a later call replaces the
        // listener with fresh values.
        findViewById<TextView>(R.id.toolbar_debug_icon).visibility = View.VISIBLE
        findViewById<TextView>(R.id.toolbar_debug_icon).text = getString(R.string.fa_3d)
        findViewById<TextView>(R.id.toolbar_debug_icon).setOnClickListener {
            showAlert(date, pos)
        }
    }

    private fun showAlert(date: String, pos: String) {
        val builder = AlertDialog.Builder(this)
        // Because it is not cancelable, the dialog can only be closed with the OK button.
        builder
                .setMessage("Last data update: $date\n Pos: $pos")
                .setCancelable(false)
                .setPositiveButton("OK") { dialog, id -> dialog.dismiss() }
        val alert = builder.create()
        alert.show()
    }

    override fun showDisableAlarmsMessage(msg: String) {
        // Both alarm messages are anchored on the content root; only the colour differs, red here
        // and green for enabling.
        snackbarManager.showMessage(this.findViewById<View>(android.R.id.content), msg, "ok", R.color.red)
    }

    override fun showEnableAlarmsMessage(msg: String) {
        snackbarManager.showMessage(this.findViewById<View>(android.R.id.content), msg, "ok", R.color.green)
    }

    override fun onMenuItemClick(type: MenuType) {
        // The adapter receives this activity in initDrawerMenu and sends item clicks here.
        presenter.onMenuItemPressed(type)
    }

    override fun setToolbarTitleAsLogo() {
        findViewById<ImageView>(R.id.toolbar_logo).visibility = View.VISIBLE
        findViewById<TextView>(R.id.toolbar_title).visibility = View.GONE
    }

    override fun setToolbarTitleAsText(text : String?) {
        findViewById<TextView>(R.id.toolbar_title).text = text
        findViewById<TextView>(R.id.toolbar_title).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.toolbar_logo).visibility = View.GONE
    }

    override fun closeNavigationDrawer() {
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        }
    }

    override fun showProgressBar() {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog(this)
        }
        progressDialog!!.show()
    }

    override fun hideProgressBar() {
        progressDialog?.dismiss()
    }

    override fun closeDrawer() {
        // Unlike closeNavigationDrawer, this closes the drawer without first checking whether it
        // is open.
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
    }


    /*
     * Events
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventEnableAlarms) {
        // Main-thread delivery lets the presenter update views directly, whichever thread posted
        // the event.
        presenter.onEnableAlarmsEvent()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventWidgetDataUpdated) {
        // A widget data update refreshes the debug info so the alert shows the latest date and
        // position.
        presenter.initDebugViews()
    }

}
