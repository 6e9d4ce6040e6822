package consent

/**
 * Runs once the user's cookie choices are saved.
 */
interface CookieConsentUseCase {
    suspend fun execute()
}
