/*
 * One icon entry; image, imageUrl and url may each be null.
 */
package remoteconfig

import com.google.gson.annotations.SerializedName

public data class ElementIconRemoteConfiguration(
    @SerializedName("image") val image: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("url") val url: String?
)
