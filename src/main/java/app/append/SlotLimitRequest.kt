package app.append

import com.google.gson.annotations.SerializedName

/**
 * Request body for setting a slot limit.
 *
 * @property accountId The ID of the account for which the limit is being set.
 * @property restrictionPeriod The time period for the restriction.
 * @property spendLimit The spend limit within the `restrictionPeriod`.
 * @property timeLimitMins The time limit (in minutes) within the `restrictionPeriod`.
 * @property warningFrequencyMins The frequency (in minutes) of limit warnings.
 */
data class SlotLimitRequest(
    @SerializedName("accountId") val accountId: Int? = null,
    @SerializedName("restrictionPeriod") val restrictionPeriod: String? = null,
    @SerializedName("spendLimit") val spendLimit: Double? = null,
    @SerializedName("timeLimitMins") val timeLimitMins: Int? = null,
    @SerializedName("warningFrequencyMins") val warningFrequencyMins: Int? = null
)
