/*
 * Describes one expandable menu element; its link and children may be null.
 */
package app.menu

data class ExpandableMenuElementData(
    val defaultExpanded: Boolean,
    val relativeUrl: String?,
    val title: String,
    val showCloseButton: Boolean,
    val children: List<ExpandableMenuElementChildData>?,
)
