package apploading.android.app.screens.menu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import apploading.android.R
import apploading.android.app.screens.menu.ui.MenuItem
import apploading.android.app.screens.menu.ui.MenuType

/**
 * Holds the given list as is; row count, order and click types all come from it, and nothing here
 * refreshes rows if it changes.
 */
class MenuAdapter(private val menuItems: List<MenuItem>,
                  private val onItemClickListener: OnItemClickListener)
    : RecyclerView.Adapter<MenuItemViewHolder>() {

    interface OnItemClickListener {
        fun onMenuItemClick(type: MenuType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_menu, parent, false)
        return MenuItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
        val menuItem = menuItems[position]

        // Here we set the label and the click listener of each ViewHolder from our custom MenuItemViewHolder
        holder.textView.text = menuItem.label
        // Set again on every bind, so a recycled holder reports the item it now shows.
        holder.itemView.setOnClickListener {
            onItemClickListener.onMenuItemClick(menuItem.menuType)
        }
    }

    override fun getItemCount(): Int {
        // We return the size of our menu items list
        return menuItems.size
    }
}
