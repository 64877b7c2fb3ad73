package apploading.android.app.screens.menu.ui

/**
 * Enum class containing the different menu types.
 * Used in a RecyclerView adapter to display a list of menu items.
 */
enum class MenuType {
    MAP, // Map menu item
    ALARMS, // Alarms menu item
    NOTIFICATIONS, // Notifications menu item
    /**
     * Reported through onMenuItemClick like the other values when its row is tapped.
     */
    TERMSCONDITIONS
}
