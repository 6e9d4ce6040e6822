/*
 * Drives the maintenance screen's state and signals when maintenance is over. The state starts as
 * Loading; initialize sets it to Ready with the given data, then starts collecting the provider's
 * updates in viewModelScope, so collection lasts until the ViewModel is cleared.
 */
package com.velnedex.ballybet.features.maintenance.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.Logger
import com.velnedex.ballybet.features.maintenance.model.UnderMaintenanceData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import maintenance.FirebaseUnderMaintenanceConfigProvider

class UnderMaintenanceViewModel(
    private val firebaseUnderMaintenanceConfigProvider: FirebaseUnderMaintenanceConfigProvider
) : ViewModel() {

    private val viewModelRef: UnderMaintenanceViewModel = this

    private val viewModelSelf: UnderMaintenanceViewModel = this

    private val _uiState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Loading)
    val uiState: StateFlow<ViewState> = _uiState

    /**
     * With no replay or buffer, a Restart emitted while nothing collects eventFlow is dropped
     * rather than kept for later; each collector active at that moment receives it.
     */
    private val _events = MutableSharedFlow<MaintenanceAction>()
    val eventFlow: SharedFlow<MaintenanceAction> = _events

    fun initialize(data: UnderMaintenanceData) {
        Logger.forest.log("SNAF, init viewModel called with $data")
        _uiState.update { ViewState.Ready(data) }

        viewModelScope.launch {
            firebaseUnderMaintenanceConfigProvider.observeUpdates().collect { maintenanceUpdate ->
                Logger.forest.log("SNAF, viewModel onUpdate called with ${maintenanceUpdate}")
                // Updates that still report maintenance are ignored, and each update with the flag
                // false emits its own Restart, so repeated false updates repeat the action.
                if (!maintenanceUpdate.isUnderMaintenance) {
                    _events.emit(MaintenanceAction.Restart.instance)
                }
            }
        }
    }
}
