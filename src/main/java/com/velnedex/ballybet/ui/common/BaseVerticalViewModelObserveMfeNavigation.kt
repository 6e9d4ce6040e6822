package com.velnedex.ballybet.ui.common

/**
 * Suspends while collecting; each navigation action goes through NavigationCollector.
 */
internal suspend fun BaseVerticalViewModel.observeMfeNavigation() {
    mfeNavigationBus.events().collect(NavigationCollector(this))
}
