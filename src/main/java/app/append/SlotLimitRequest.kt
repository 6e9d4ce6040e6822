package app.append

import Oi.b_2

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
    @b_2("accountId") val accountId: Int? = null,
    @b_2("restrictionPeriod") val restrictionPeriod: String? = null,
    @b_2("spendLimit") val spendLimit: Double? = null,
    @b_2("timeLimitMins") val timeLimitMins: Int? = null,
    @b_2("warningFrequencyMins") val warningFrequencyMins: Int? = null
)
