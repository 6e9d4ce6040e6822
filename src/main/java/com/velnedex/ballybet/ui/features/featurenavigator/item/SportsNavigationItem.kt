package com.velnedex.ballybet.ui.features.featurenavigator.item

import com.velnedex.ballybet.R
import tabs.NavigationTab

/**
 * The sports vertical's bottom navigation tabs, each with the id of its menu item.
 */
enum class SportsNavigationItem(val menuItemId: Int) : NavigationTab {
    MY_BETS(R.id.navigation_item_menu_my_bets_item);

    companion object {
        /**
         * The tab a deep link names; the view model asks only for paths that are a tab's name.
         */
        fun fromPath(path: String): SportsNavigationItem = entries.first { it.name == path }
    }
}
