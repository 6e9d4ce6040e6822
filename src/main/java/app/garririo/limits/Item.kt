/*
 * Models one limit record read from JSON by Gson, mapping each key by @SerializedName onto a
 * nullable field: balance, spend and time limits, remaining amounts, wager and win totals, and two
 * near-breach flags.
 */
package app.garririo.limits

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves that field
 * null, and callers must check each value before using it.
 */
data class Item(
    @SerializedName("balance")
    val balance: Double? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("created")
    val created: String? = null,
    @SerializedName("closed")
    val closed: String? = null,
    @SerializedName("restrictionPeriod")
    val restrictionPeriod: String? = null,
    @SerializedName("restrictionTimeRemainingMins")
    val restrictionTimeRemainingMins: Double? = null,
    @SerializedName("spendLimit")
    val spendLimit: Double? = null,
    @SerializedName("spendRemaining")
    val spendRemaining: Double? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("timeLimitMins")
    val timeLimitMins: Double? = null,
    @SerializedName("timeRemaining")
    val timeRemaining: Double? = null,
    @SerializedName("totalWagers")
    val totalWagers: Double? = null,
    @SerializedName("totalWins")
    val totalWins: Double? = null,
    @SerializedName("warningFrequencyMins")
    val warningFrequencyMins: Double? = null,
    @SerializedName("spendLimitNearingBreach")
    val spendLimitNearingBreach: Boolean? = null,
    @SerializedName("timeLimitNearingBreach")
    val timeLimitNearingBreach: Boolean? = null
)
