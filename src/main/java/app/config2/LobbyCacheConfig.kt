/*
 * Describes lobby caching by URL patterns and a time to live, and each field defaults to null.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class LobbyCacheConfig(
    @SerializedName("cacheUrlsPattern")
    val cacheUrlsPattern: List<String>? = null,
    @SerializedName("timeToLive")
    val timeToLive: Long? = null
)
