package lastlogin

/**
 * Keeps the time of the member's previous login, as the server sends it.
 */
interface LastLoggedInProvider {
    fun setLastLoggedIn(lastLoggedInMillis: String?)
}
