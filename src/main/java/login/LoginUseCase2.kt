package login

/**
 * Logs in with a username and password.
 */
interface LoginUseCase2 {
    suspend fun login(model: LoginFormInput): LoginResponse
}
