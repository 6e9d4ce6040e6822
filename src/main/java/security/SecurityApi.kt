package security

import kotlinx.coroutines.flow.SharedFlow

/**
 * Location verification for the casino.
 */
interface SecurityApi {
    fun verifyLocation(): SharedFlow<VerificationState>
}
