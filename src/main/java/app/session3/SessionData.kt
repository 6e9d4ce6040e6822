/*
 * Holds a member's session values; equality and copy cover all eight fields.
 */
package app.session3

data class SessionData(
    val memberId: String,
    val username: String,
    val balance: Float,
    val bonus: Float,
    val points: Int,
    val thirdPartyGamingToken: String,
    val isMarketingSuppressed: Boolean,
    val loginId: Int,
)
