/*
 * Describes one state: key, name, optional minimum Android app version, static asset strings and
 * an optional list of supported verticals.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class StateInfo(
        @SerializedName("key") val key: String,
        @SerializedName("name") val name: String,
        @SerializedName("androidMinAppVersion") val androidMinAppVersion: String?,
        @SerializedName("staticAssets") val staticAssets: StaticAssets,
        @SerializedName("supportedVerticals") val supportedVerticals: List<String>?
)
