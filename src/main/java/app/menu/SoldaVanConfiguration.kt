/*
 * Holds menu configuration; every field is nullable except the expandable menu list.
 */
package app.menu

data class SoldaVanConfiguration(
    val bannerNavigationLink: String?,
    val soldaVanHeader: String?,
    val expandableMenuList: List<ExpandableMenuElementData>,
    val showSpanishShortcuts: Boolean?,
)
