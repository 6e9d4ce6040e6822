package com.velnedex.ballybet.ui.features.featurenavigator.item

import com.velnedex.ballybet.R
import tabs.NavigationTab

/**
 * The casino's bottom navigation tabs, each with the id of its menu item (which also keys the tab's
 * navigation graph). The vault tab takes the promotions tab's place when the vault is on.
 */
enum class CasinoNavigationItem(val menuItemId: Int) : NavigationTab {
    HOME(R.id.navigation_home),
    GAMES(R.id.navigation_games),
    PROMOTIONS(R.id.navigation_promotions),
    JACKPOTS(R.id.navigation_jackpots),
    VAULT(R.id.navigation_vault),
}
