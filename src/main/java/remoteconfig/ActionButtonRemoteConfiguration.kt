/*
 * Holds the title text of a screen's actionButton JSON object.
 */
package remoteconfig

import com.google.gson.annotations.SerializedName

public data class ActionButtonRemoteConfiguration(
    @SerializedName("title") val title: String
)
