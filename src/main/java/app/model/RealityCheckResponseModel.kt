/*
 * Top-level Gson response pairing the "_links" and "_embedded" objects, each optional.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RealityCheckResponseModel(
    @SerializedName("_links")
    val links: Links? = null,
    @SerializedName("_embedded")
    val embedded: RealityCheckEmbedded? = null,
)
