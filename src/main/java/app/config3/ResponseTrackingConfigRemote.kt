/*
 * Gson model of tracking settings; every field is nullable with a null default, so missing JSON
 * keys arrive as null.
 */
package app.config3

import com.google.gson.annotations.SerializedName

/**
 * incomeAccess maps a nested object onto the income access model.
 */
data class ResponseTrackingConfigRemote(
    @SerializedName("initialisationTrackers")
    val initialisationTrackers: List<String>? = null,
    @SerializedName("isEnabled")
    val isEnabled: Boolean? = null,
    @SerializedName("minSystemVersion")
    val minSystemVersion: String? = null,
    @SerializedName("suspendTrackingQueue")
    val suspendTrackingQueue: Boolean? = null,
    @SerializedName("trackerCategories")
    val trackerCategories: List<String>? = null,
    @SerializedName("incomeAccess")
    val incomeAccess: ResponseIncomeAccessRemote? = null
)
