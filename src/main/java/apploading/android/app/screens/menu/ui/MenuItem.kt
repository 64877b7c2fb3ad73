/*
 * Pairs a menu type with the label text shown for it.
 */
package apploading.android.app.screens.menu.ui

data class MenuItem(val menuType: MenuType,
                    val label: String)
