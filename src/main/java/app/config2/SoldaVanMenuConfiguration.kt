/*
 * Describes a menu read from JSON: an optional header and banner link, separate item lists for
 * logged-out and logged-in users, and an optional flag for Spanish shortcuts.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class SoldaVanMenuConfiguration(
    @SerializedName("soldaVanHeader")
    var soldaVanHeader: String?,
    @SerializedName("bannerNavigationLink")
    var bannerNavigationLink: String?,
    @SerializedName("soldaVanMenuLoggedOutItems")
    var soldaVanMenuLoggedOutItems: List<ExpandableMenuElement>,
    @SerializedName("soldaVanMenuLoggedInItems")
    var soldaVanMenuLoggedInItems: List<ExpandableMenuElement>,
    @SerializedName("showSpanishShortcuts")
    var showSpanishShortcuts: Boolean?,
)
