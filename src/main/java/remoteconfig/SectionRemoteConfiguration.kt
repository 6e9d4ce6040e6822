/*
 * Section entry with an id and a title; iconPath may be null.
 */
package remoteconfig

import com.google.gson.annotations.SerializedName

public data class SectionRemoteConfiguration(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("iconPath") val iconPath: String?
)
