package com.velnedex.ballybet.ui.common

/**
 * Opens the sports section's flows from the vertical screens.
 */
interface SportSectionHandler {
    /** Opens the geo-blocking flow; [immediate] opens it at once rather than after the current screen. */
    fun navigateOnGeoBlockingFlow(immediate: Boolean)
}
