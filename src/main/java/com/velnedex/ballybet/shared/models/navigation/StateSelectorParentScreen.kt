package com.velnedex.ballybet.shared.models.navigation

/**
 * The screen that opened state selection.
 */
enum class StateSelectorParentScreen {
    SIDE_MENU,
    GEO_VERIFICATION
}
