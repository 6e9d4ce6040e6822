/*
 * Immutable value grouping one member's session fields, with balance and bonus held as doubles.
 */
package app.config5

data class SessionData(
    val memberId: String,
    val balance: Double,
    val bonus: Double,
    val thirdPartyGamingToken: String,
    val isMarketingSuppressed: Boolean,
    val username: String,
    val loginId: Int
)
