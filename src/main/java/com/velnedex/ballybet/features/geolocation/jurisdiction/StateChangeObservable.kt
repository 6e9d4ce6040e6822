/*
 * Broadcasts GeoState changes through a shared flow, emitting each one from a new coroutine in the
 * lifecycle scope so publishers never suspend.
 */
package com.velnedex.ballybet.features.geolocation.jurisdiction

import androidx.lifecycle.LifecycleCoroutineScope
import com.velnedex.ballybet.features.geolocation_contract.models.GeoState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logging.Logger

class StateChangeObservable(
    private val scope: LifecycleCoroutineScope
) {
    /**
     * Replay is zero, so late collectors miss earlier states.
     */
    val stateFlow = MutableSharedFlow<GeoState>()

    fun publishState(state: GeoState) {
        scope.launch {
            Logger.info("STATECHANGE - Emiting event")
            stateFlow.emit(state)
        }
    }
}
