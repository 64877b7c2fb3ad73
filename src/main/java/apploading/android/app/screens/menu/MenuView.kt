/*
 * Declares what the menu screen offers its presenter: toolbar and drawer setup, alarm switch state
 * and messages, and back-stack navigation. It also receives drawer item clicks through
 * `MenuAdapter.OnItemClickListener`.
 */
package apploading.android.app.screens.menu

import apploading.android.app.screens.menu.adapter.MenuAdapter
import apploading.android.app.screens.menu.ui.MenuItem
import apploading.android.base.mvp.BaseView

interface MenuView: BaseView, MenuAdapter.OnItemClickListener {
    fun initToolbar()
    fun initDrawerMenu(menuItems: List<MenuItem>)
    fun closeNavigationDrawer()
    fun initDebugViews(date: String, pos: String)
    fun setAlarmState(enabled: Boolean)
    fun showEnableAlarmsMessage(msg: String)
    fun showDisableAlarmsMessage(msg: String)
    fun goBackInStack()
    fun closeDrawer()
    fun setToolbarTitleAsLogo()
    fun setToolbarTitleAsText(text: String?)
}
