package api

import app.network2.Result2
import session.SessionResponse
import session.SessionToken

/**
 * The gaming session backend: the member's gaming session, creating one, and the session token
 * behind a session's token link.
 */
interface NetworkApi {
    suspend fun getGamingSession(): Result2<SessionResponse>

    suspend fun createSession(): Result2<SessionResponse>

    suspend fun getGamingSessionToken(link: String?): Result2<SessionToken>
}
