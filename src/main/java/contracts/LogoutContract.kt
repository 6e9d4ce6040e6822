package contracts

import app.account.entity.LogoutEntity

/**
 * Logs out on the server and clears the stored login data and cookies.
 */
interface LogoutContract {
    suspend fun logout(): LogoutEntity

    fun clearCookies()
}
