/*
 * One screen: an id, a non-null actionButton object, and its list of UI components, which may nest
 * further components through their layouts.
 */
package remoteconfig

import com.google.gson.annotations.SerializedName

public data class ScreenRemoteConfiguration(
    @SerializedName("id") val id: String,
    @SerializedName("actionButton") val actionButton: ActionButtonRemoteConfiguration,
    @SerializedName("components") val components: List<UiComponentRemoteConfiguration>
)
