/*
 * Layout settings for one component. The type field is the only non-null one, so code reading any
 * other field must handle null.
 */
package remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * The components field holds nested UiComponentRemoteConfiguration entries, so a layout can
 * contain child components to any depth. The options, searchConfiguration and elements fields use
 * the small option, search and icon classes.
 */
public data class UiComponentLayoutRemoteConfiguration(
    @SerializedName("type") val type: String,
    @SerializedName("subtype") val subtype: String?,
    @SerializedName("label") val label: String?,
    @SerializedName("format") val format: String?,
    @SerializedName("collapsedLabel") val collapsedLabel: String?,
    @SerializedName("selectAllEnabled") val selectAllEnabled: Boolean?,
    @SerializedName("options") val options: List<LayoutOptionRemoteConfiguration>?,
    @SerializedName("components") val components: List<UiComponentRemoteConfiguration>?,
    @SerializedName("placeholder") val placeholder: String?,
    @SerializedName("searchConfiguration") val searchConfiguration: LayoutSearchRemoteConfiguration?,
    @SerializedName("elements") val elements: LayoutElementsRemoteConfiguration?
)
