/*
 * Gson model of one reality check session; durations, start time and frequency stay unparsed
 * strings.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject as BroadcastEvent

/**
 * "_links" stays an untyped JsonObject, imported under the alias BroadcastEvent.
 */
data class RealityCheckSessions(
    @SerializedName("_links")
    val links: BroadcastEvent? = null,

    @SerializedName("remainingDuration")
    val remainingDuration: String? = null,

    @SerializedName("totalPlayDuration")
    val totalPlayDuration: String? = null,

    @SerializedName("startTime")
    val startTime: String? = null,

    @SerializedName("frequency")
    val frequency: String? = null,
)
