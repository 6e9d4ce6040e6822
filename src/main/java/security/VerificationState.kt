package security

/**
 * The state of the location check: still checking, allowed, or blocked with a reason.
 */
sealed interface VerificationState

object Checking : VerificationState

object Allowed : VerificationState

data class Blocked(val reason: String) : VerificationState
