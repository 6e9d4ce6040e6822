/*
 * Describes one child link shown under an expandable menu element.
 */
package app.menu

data class ExpandableMenuElementChildData(
    val title: String,
    val relativeUrl: String,
    val showCloseButton: Boolean,
)
