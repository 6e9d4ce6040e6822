/*
 * Maps each casino tab type to its navigation destination through an exhaustive when, so a new tab
 * type fails compilation until it is mapped here.
 */
package casino

import navigation.CasinoTabDestination
import com.velnedex.ballybet.casino.contracts.navigation.CasinoTabType

/**
 * Converts [CasinoTabType] to the matching [CasinoTabDestination]
 */
fun CasinoTabType.toDestination(): CasinoTabDestination {
    return when (this) {
        CasinoTabType.HOME -> HomeDestination.INSTANCE
        CasinoTabType.PROMOTIONS -> PromotionsDestination.INSTANCE
        CasinoTabType.LIVE_GAMES -> LiveGamesDestination
        CasinoTabType.TABLE_GAMES -> TableGamesDestination
    }
}
