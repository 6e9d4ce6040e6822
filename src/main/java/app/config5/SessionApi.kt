package app.config5

import kotlinx.coroutines.flow.StateFlow

/**
 * The session as the casino sees it: logged-in state, session data, balance and logout.
 */
interface SessionApi {
    suspend fun logout()

    fun observeIsLoggedIn(): StateFlow<Boolean>

    fun observeSessionData(): StateFlow<SessionData>

    suspend fun fetchBalance(): Result<Double>
}
