package com.velnedex.ballybet.ui.common

/**
 * Clears the timed-out flag and the reserved logout, so the session time-out starts afresh.
 */
internal suspend fun BaseVerticalViewModel.resetTimer() {
    onTimeOutProvider.setVisible(false)
    onTimeOutProvider.hide()
}
