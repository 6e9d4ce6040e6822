/*
 * Gson-mapped jackpot payload: an id, its pots, and nullable last-week payout count, total and
 * display config.
 */
package jackpot

import com.google.gson.annotations.SerializedName

data class JackpotData (

    @SerializedName("jackpotId")
    val jackpotId: String,
    @SerializedName("pots")
    val pots: List<Pot>,
    @SerializedName("lastWeekPayoutCount")
    val lastWeekPayoutCount: Int?,
    @SerializedName("lastWeekPayoutTotal")
    val lastWeekPayoutTotal: Double?,
    @SerializedName("config")
    val config: LastWeekPayoutConfig?
)
