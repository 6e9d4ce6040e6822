/*
 * Describes one tab: its label, click callback and whether it is active.
 */
package app.menu

data class TabState(
    val title: String,
    val onClick: () -> Unit,
    val active: Boolean
)
