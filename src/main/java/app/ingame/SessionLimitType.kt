package app.ingame

/**
 * Which slot-limit view to show. SessionIn and SessionOut carry minutes; CoolOff carries the
 * cool-off duration in minutes.
 */
sealed class SessionLimitType {
    object NotSet : SessionLimitType()
    object Active : SessionLimitType()
    object Edited : SessionLimitType()
    object Default : SessionLimitType()
    object InsufficientFunds : SessionLimitType()
    object Deposit : SessionLimitType()
    object CustomerSupport : SessionLimitType()
    data class SessionIn(val value: Long) : SessionLimitType()
    data class SessionOut(val value: Long) : SessionLimitType()
    data class CoolOff(val value: Double) : SessionLimitType()
}
