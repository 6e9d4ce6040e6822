/*
 * Maintenance screen state: Loading until initialize supplies data, then Ready holding that data.
 */
package com.velnedex.ballybet.features.maintenance.viewmodel

import com.velnedex.ballybet.features.maintenance.model.UnderMaintenanceData

sealed interface ViewState {
    data object Loading : ViewState
    data class Ready(val data: UnderMaintenanceData) : ViewState
}
