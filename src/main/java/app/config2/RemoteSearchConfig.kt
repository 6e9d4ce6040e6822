/*
 * Gson-mapped remote search settings: the endpoint, refresh interval, URL override and
 * legacy-search switch.
 */
package app.config2

import com.google.gson.annotations.SerializedName

/**
 * urlWildcard is the only nullable field; the others are declared non-null.
 */
data class RemoteSearchConfig(
    @SerializedName("apiEndpoint")
    val apiEndpoint: String,
    @SerializedName("refreshIntervalMin")
    val refreshIntervalMin: Int,
    @SerializedName("overridesBaseUrl")
    val overridesBaseUrl: Boolean,
    @SerializedName("urlWildcard")
    val urlWildcard: String?,
    @SerializedName("useLegacyRemoteSearch")
    val useLegacyRemoteSearch: Boolean
)
