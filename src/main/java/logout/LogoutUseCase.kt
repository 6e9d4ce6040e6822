package logout

/**
 * Logs the member out through the logout actions; its callers name the call execute, logout or
 * invoke.
 */
class LogoutUseCase(private val logoutActionsHelper: LogoutActionsHelper2) {
    suspend fun execute(): Boolean = logoutActionsHelper.logout()

    suspend fun logout(): Boolean = execute()

    suspend operator fun invoke(): Boolean = execute()
}
