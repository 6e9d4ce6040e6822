package app.config2

import Oi.b_2

/**
 * Only the two menu item lists are non-null; header, banner link and showSpanishShortcuts may be
 * null, so a null showSpanishShortcuts needs a caller-chosen fallback.
 */
data class SoldaVanMenuConfiguration(
    @b_2("soldaVanHeader")
    var soldaVanHeader: String?,
    @b_2("bannerNavigationLink")
    var bannerNavigationLink: String?,
    @b_2("soldaVanMenuLoggedOutItems")
    var soldaVanMenuLoggedOutItems: List<ExpandableMenuElement>,
    @b_2("soldaVanMenuLoggedInItems")
    var soldaVanMenuLoggedInItems: List<ExpandableMenuElement>,
    @b_2("showSpanishShortcuts")
    var showSpanishShortcuts: Boolean?,
)
