/*
 * Top-level reminder settings read through Gson that nest slot-limit settings and alert configs;
 * every field is nullable and defaults to null, so callers must handle absent keys.
 */
package app.session.reminder

import com.google.gson.annotations.SerializedName

data class DalnoRioConfiguration(
    @SerializedName("reminderDurationDelay")
    val reminderDurationDelay: Int? = null,
    @SerializedName("realityCheckSessionsPath")
    val realityCheckSessionsPath: String? = null,
    @SerializedName("slotLimitConfig")
    val slotLimitConfig: SlotLimitConfiguration? = null,
    @SerializedName("alerts")
    val alerts: List<DalnoRioAlertConfig>? = null,
    @SerializedName("frequency")
    val frequency: String? = null
)
