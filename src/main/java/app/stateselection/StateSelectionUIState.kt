/*
 * Holds what the state selection screen shows: standalone mode, the state data, login status and
 * the parent screen.
 */
package app.stateselection

import com.velnedex.ballybet.shared.models.navigation.StateSelectorParentScreen

data class StateSelectionUIState(
    val isStandAlone : Boolean,
    val statesInfo: StatesInfo,
    val isUserLoggedIn: Boolean,
    val screenStateSelectorParentScreen: StateSelectorParentScreen
)
