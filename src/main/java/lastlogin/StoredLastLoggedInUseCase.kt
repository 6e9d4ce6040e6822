package lastlogin

import app.date.DateUtils
import app.date.formatLastLogin
import storage.LoginStorage

/**
 * The stored member's previous login time (as the server sent it, in epoch milliseconds), formatted as the
 * last-login toast shows it; null with no stored member or no earlier login.
 */
class StoredLastLoggedInUseCase(
    private val loginStorage: LoginStorage,
    private val dateUtils: DateUtils,
) : LastLoggedInUseCase {
    override fun getLastLoggedIn(isPreFetch: Boolean): String? =
        loginStorage.getMemberData()?.lastLoggedInMillis?.toLongOrNull()?.let(dateUtils::formatLastLogin)
}
