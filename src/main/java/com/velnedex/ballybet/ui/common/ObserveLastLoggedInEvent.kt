package com.velnedex.ballybet.ui.common

internal suspend fun BaseVerticalViewModel.observeLastLoggedInEvent() {
    // Each emitted string becomes a last-logged-in toast; suspends until the flow completes.
    lastLoggedInProvider.flow().collect(LastLoggedInCollector(this))
}
