/*
 * Maps string keys to link strings read from JSON, and the whole map may be null.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class LinksConfiguration(
    @SerializedName("remoteLinksConfigurationDictionary")
    var remoteLinksConfigurationDictionary: Map<String, String>?
)
