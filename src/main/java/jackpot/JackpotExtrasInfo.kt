/*
 * Holds currency and last-week payout figures, each with its own show flag.
 */
package jackpot

data class JackpotExtrasInfo (
    val currencyIso:String,
    val lastWeekPayoutCount: Int,
    val lastWeekPayoutTotal: Double,
    val showLastWeekPayoutCount: Boolean,
    val showLastWeekPayoutTotal: Boolean
)
