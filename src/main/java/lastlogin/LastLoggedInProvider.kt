package lastlogin

import kotlinx.coroutines.flow.Flow

/**
 * Keeps the time of the member's previous login, as the server sends it, and hands it on to the
 * screens that show it.
 */
interface LastLoggedInProvider {
    fun setLastLoggedIn(lastLoggedInMillis: String?)

    /**
     * The previous login times as they are set.
     */
    fun flow(): Flow<String>
}
