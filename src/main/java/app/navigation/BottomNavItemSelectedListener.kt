package app.navigation

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView

/**
 * A tap on the bottom navigation: the already selected item goes to the reselect listener, any
 * other item is navigated to. The item shows as selected only when it has a graph of its own.
 */
internal class BottomNavItemSelectedListener(
    private val handler: BottomNavHandler,
    private val customReselectedListener: ((Int) -> Unit)?,
) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (item.itemId == handler.navigationView.selectedItemId) {
            customReselectedListener?.invoke(item.itemId)
            return true
        }
        return handler.navigateToItem(item.itemId)
    }
}
