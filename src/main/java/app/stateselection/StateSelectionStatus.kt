/*
 * Models three phases of state selection: showing a selection UI state, confirming a chosen
 * GeoState for a parent screen, or idle with no data.
 */
package app.stateselection

import com.velnedex.ballybet.features.geolocation_contract.models.GeoState
import com.velnedex.ballybet.shared.models.navigation.StateSelectorParentScreen

internal sealed class StateSelectionStatus() {
    data class StateSelection(
        val input: StateSelectionUIState
    ) : StateSelectionStatus()

    data class StateConfirming(
        val geoState: GeoState,
        val screenStateSelectorParentScreen: StateSelectorParentScreen
    ) : StateSelectionStatus()

    object StateIdle : StateSelectionStatus()
}
