package com.velnedex.ballybet.ui.common

/**
 * Clears the timed-out flag before starting again.
 */
internal suspend fun BaseVerticalViewModel.resetTimer() {
    onTimeOutProvider.setTimedOut(false)
    onTimeOutProvider.startTimer()
}
