/*
 * Defines a closed set of sports tabs, each with a path fragment, and maps each tab onto a
 * SportsTabType.
 */
package app.sports

import com.velnedex.ballybet.sports_contract.navigation.model.SportsTabType
import mfe.SportsTabProvider

sealed class SportsTab(open val path: String) : SportsTabProvider {
    val tabType: SportsTabType
        get() = when (this) {
            Bets -> SportsTabType.BETS
            Explore -> SportsTabType.EXPLORE
            Live -> SportsTabType.LIVE
            Main -> SportsTabType.HOME
            else -> SportsTabType.LOADING
        }

    data object Startup : SportsTab("")
    data object Main : SportsTab("/#home")
    data object Bets : SportsTab("/#bethistory")
    data object Explore : SportsTab("/#sports/a-z")
    data object Live : SportsTab("/#in-play")
    data class General(val deepLink: String) : SportsTab(deepLink) {
        /**
         * Returns deepLink directly, which is the same value passed up to the constructor.
         */
        override val path: String
            get() = deepLink
    }
}
