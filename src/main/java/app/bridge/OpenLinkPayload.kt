/*
 * Gson model for OpenLink that holds one required path from the "path" key.
 */
package app.bridge

import com.google.gson.annotations.SerializedName

data class OpenLinkPayload(
    @SerializedName("path")
    val path: String
)
