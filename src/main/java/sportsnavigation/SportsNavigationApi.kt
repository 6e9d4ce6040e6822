package sportsnavigation

import com.velnedex.ballybet.sports_contract.navigation.model.SportsTabType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import sportsstate.SportsTabState

/**
 * Connects the sports vertical's shell (bottom bar, deep links) with the sports site's screen:
 * the tab selection state, and the paths the screen is asked to open.
 */
interface SportsNavigationApi {
    val stateFlow: MutableStateFlow<SportsTabState>

    fun reset()

    fun highlightTab(tab: SportsTabType)

    fun updateSection(tabType: SportsTabType)

    /**
     * Asks the sports screen to open a path of the sports site.
     */
    fun sendEvent(string: String)

    fun getEvents(): Flow<String>
}
