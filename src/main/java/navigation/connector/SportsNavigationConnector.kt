/*
 * Keeps sports tab state in a MutableStateFlow and passes string events through a buffered
 * channel. highlightTab selects a tab and unlocks the state, updateSection moves only the section
 * and locks it again, and reset restores the locked LOADING starting state.
 */
package navigation.connector

import com.velnedex.ballybet.sports_contract.navigation.model.SportsTabType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import logging.Logger
import sportsnavigation.SportsNavigationApi
import sportsstate.SportsTabState

class SportsNavigationConnector : SportsNavigationApi {
    /**
     * This starting state is reused by reset: everything is LOADING and locked, so updateSection
     * has no effect until highlightTab runs.
     */
    private val state = SportsTabState(
        sectionSelected = SportsTabType.LOADING,
        tabSelected = SportsTabType.LOADING,
        isLocked = true,
        isReset = true
    )

    override val stateFlow: MutableStateFlow<SportsTabState> = MutableStateFlow(state)

    private val eventChannel = Channel<String>(capacity = Channel.BUFFERED)

    override fun reset() {
        stateFlow.value = state
    }

    override fun highlightTab(tab: SportsTabType) {
        Logger.forest.debugMessage("SPORTS SportsNavigationConnector lifecycle highlightTab - current state: ${stateFlow.value}")
        stateFlow.update { current ->
            current.copy(
                sectionSelected = tab,
                tabSelected = tab,
                isLocked = false,
                isReset = false
            )
        }
        Logger.forest.debugMessage("SPORTS SportsNavigationConnector lifecycle highlightTab -  after update: ${stateFlow.value}")
    }

    override fun updateSection(tabType: SportsTabType) {
        Logger.forest.debugMessage("SPORTS SportsNavigationConnector lifecycle updateSection - current state: ${stateFlow.value}")

        // Example: after highlightTab(X), updateSection(Y) sets the section to Y, keeps the tab as
        // X and locks. A following updateSection(Z) is then ignored until the next highlightTab,
        // and updateSection(X) is ignored because X is already the selected tab.
        if (!stateFlow.value.isLocked && tabType != stateFlow.value.tabSelected) {
            stateFlow.update { current ->
                current.copy(
                    sectionSelected = tabType,
                    tabSelected = current.tabSelected,
                    isLocked = true,
                    isReset = true
                )
            }
        }
        Logger.forest.debugMessage("SPORTS SportsNavigationConnector lifecycle updateSection - after update: ${stateFlow.value}")
    }

    override fun sendEvent(string: String) {
        // On a buffered channel, trySend fails instead of suspending once the buffer is full, and
        // its result is ignored here, so that event is lost.
        eventChannel.trySend(string)
    }

    /**
     * With receiveAsFlow, each event reaches only one collector, so several collectors split the
     * events between them.
     */
    override fun getEvents(): Flow<String> = eventChannel.receiveAsFlow()
}
