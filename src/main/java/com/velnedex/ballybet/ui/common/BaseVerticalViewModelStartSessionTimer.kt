/*
 * Launches startTimer in viewModelScope, so that coroutine is cancelled when the view model is
 * cleared.
 */
package com.velnedex.ballybet.ui.common

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun BaseVerticalViewModel.startSessionTimer() {
    viewModelScope.launch {
        verticalManagerProvider.sessionTimerManager.startTimer()
    }
}
