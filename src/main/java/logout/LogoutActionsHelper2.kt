package logout

/**
 * Logs the member out on the server and clears the local session; true when the server accepted it.
 */
interface LogoutActionsHelper2 {
    suspend fun logout(): Boolean
}
