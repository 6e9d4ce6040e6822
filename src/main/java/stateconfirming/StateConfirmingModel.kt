package stateconfirming

import app.stateselection.StateInfoEntity
import com.velnedex.ballybet.features.geolocation_contract.models.GeoState

/**
 * What the state confirming screen asks of its model: take the confirmed state, or open the
 * state selection.
 */
interface StateConfirmingModel {
    fun onStateSelected(state: GeoState, listedState: StateInfoEntity?)

    fun showSelectionScreen(usingGeolocation: Boolean, geoState: GeoState)
}
