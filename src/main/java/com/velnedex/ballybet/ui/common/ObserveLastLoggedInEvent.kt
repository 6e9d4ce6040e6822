package com.velnedex.ballybet.ui.common

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun BaseVerticalViewModel.observeLastLoggedInEvent() {
    // Each emitted string becomes a last-logged-in toast; collects until the flow completes.
    viewModelScope.launch {
        lastLoggedInProvider.flow().collect(LastLoggedInCollector(this@observeLastLoggedInEvent))
    }
}
