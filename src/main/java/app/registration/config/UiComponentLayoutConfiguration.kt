/*
 * Describes how one component is laid out. Only type is required. The nested components list lets
 * a component hold further components, so the configuration forms a tree.
 */
package app.registration.config

data class UiComponentLayoutConfiguration(
    val type: String,
    val subtype: String?,
    val label: String?,
    val format: String?,
    val collapsedLabel: String?,
    val selectAllEnabled: Boolean?,
    val options: List<LayoutOptionConfiguration>?,
    val components: List<UiComponentConfiguration>?,
    val placeholder: String?,
    val searchConfiguration: LayoutSearchConfiguration?,
    val elements: LayoutElementsConfiguration?
)
