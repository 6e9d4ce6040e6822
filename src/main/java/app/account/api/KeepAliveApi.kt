package app.account.api

/**
 * Keeps the member's session alive on the backend.
 */
interface KeepAliveApi {
    suspend fun keepAlive()
}
