package com.velnedex.ballybet.ui.common

/**
 * Suspends for as long as the bus keeps emitting, handing each MFE action to a collector bound to
 * this view model.
 */
internal suspend fun BaseVerticalViewModel.observeMfeActions() {
    mfeActionBus.events().collect(MfeActionsCollector(this))
}
