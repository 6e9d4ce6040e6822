/*
 * Groups a session's member id, username, balance, bonus, points, gaming token, marketing
 * suppression flag and login id.
 */
package app.account.entity

data class SessionDataEntity(
    val memberId: String,
    val username: String,
    val balance: Float,
    val bonus: Float,
    val points: Int,
    val thirdPartyGamingToken: String,
    val isMarketingSuppressed: Boolean,
    val loginId: Int
)
