/*
 * Gson wrapper for the realityCheckSessions array, null when that key is absent.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RealityCheckEmbedded(
    @SerializedName("realityCheckSessions")
    val realityCheckSessions: List<RealityCheckSessions>? = null,
)
