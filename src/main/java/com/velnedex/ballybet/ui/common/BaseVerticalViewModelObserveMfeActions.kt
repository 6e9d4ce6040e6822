package com.velnedex.ballybet.ui.common

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Collects for as long as the bus keeps emitting, handing each MFE action to a collector bound to
 * this view model.
 */
internal fun BaseVerticalViewModel.observeMfeActions() {
    viewModelScope.launch {
        mfeActionBus.events().collect(MfeActionsCollector(this@observeMfeActions))
    }
}
