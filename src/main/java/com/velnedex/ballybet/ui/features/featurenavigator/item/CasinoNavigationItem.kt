package com.velnedex.ballybet.ui.features.featurenavigator.item

import casino.CasinoScreenType
import casino.GamesScreen
import casino.JackpotsScreen
import casino.LobbyScreen
import casino.PromotionsScreen
import casino.VaultScreen
import com.velnedex.ballybet.R
import tabs.NavigationTab

/**
 * The casino's bottom navigation tabs, each with the id of its menu item (which also keys the tab's
 * navigation graph) and the screen it opens. The vault tab takes the promotions tab's place when the
 * vault is on.
 */
enum class CasinoNavigationItem(val menuItemId: Int, val screenType: CasinoScreenType) : NavigationTab {
    HOME(R.id.navigation_home, LobbyScreen),
    GAMES(R.id.navigation_games, GamesScreen),
    PROMOTIONS(R.id.navigation_promotions, PromotionsScreen),
    JACKPOTS(R.id.navigation_jackpots, JackpotsScreen),
    VAULT(R.id.navigation_vault, VaultScreen),
}
