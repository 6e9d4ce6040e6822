package actions

import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.JackpotType

/**
 * What the search screen can ask of its view model: searching, opening results, jackpot
 * subscriptions, navigation and the analytics of the search bar and results.
 */
interface SearchActions {
    fun onGameClick(gameName: String)

    fun updateSearchQuery(query: String)

    fun onScrollSearchResults()

    fun onNavigateUp()

    fun onJackpotClick(jackpotType: JackpotType, jackpotId: String)

    fun onJackpotClose(jackpotType: JackpotType, jackpotId: String)

    fun onSearchBarClick()

    fun onNavigateBack()

    fun onCasinoClick(casinoId: String)
}
