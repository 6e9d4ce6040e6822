/*
 * Clears the timer's running and started flags and puts timerState back to initialTimerState.
 */
package com.velnedex.ballybet.ui.common

internal fun BaseVerticalViewModel.stopSessionTimer() {
    with(verticalManagerProvider.sessionTimerManager) {
        running = false
        started = false
        timerState.value = initialTimerState
    }
}
