package usecase

import login.LoginResponse

/**
 * Logs in with the stored biometric token.
 */
interface AuthenticateWithTokenUseCase {
    suspend fun authenticate(): LoginResponse
}
