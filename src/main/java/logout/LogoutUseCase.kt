package logout

/**
 * Ends the member's session.
 */
interface LogoutUseCase {
    suspend fun logout()
}
