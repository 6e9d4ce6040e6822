/*
 * Fetches a game session token over the network. getSessionToken reads the current gaming session,
 * creates a new session when the response carries a create-session link, then requests the token
 * from the authenticate link of whichever session response it holds. The three network wrappers
 * turn each API response into a Result: a failure keeps its error, a success casts the body, and
 * any other response becomes a generic failure. A Fail at any step ends the chain, and its error
 * is returned.
 */
package com.velnedex.ballybet.casino.shared.data.repository

import api.NetworkApi
import gamesession.GameSessionDataSource
import gamesession.SessionTokenValue
import app.data.model.Result2 as Result
import app.data.model.map
import app.network2.ApiSuccess
import app.network2.Failure
import session.SessionResponse
import session.SessionToken

class GameSessionTokenRepository(
    private val networkApi: NetworkApi
): GameSessionDataSource {

    override suspend fun getSessionToken(): Result<SessionTokenValue> {
        return when (val gamingSession = getGamingSession()) {
            is Result.Fail -> Result.Fail(gamingSession.error)
            is Result.Success -> {
                // A create-session link means a new session has to be created before the token can be fetched
                return if (gamingSession.entity.links.createSession != null) {
                    when (val result = createSession()) {
                        is Result.Fail -> {
                            Result.Fail(result.error)
                        }
                        is Result.Success -> {
                            // The token link comes from the newly created session's response, not
                            // the first lookup's; when that link is absent, null is passed on as
                            // the link.
                            getGamingSessionToken(result.entity.links.ggAuthenticateRgp?.href).map { sessionToken ->
                                SessionTokenValue(sessionToken.token)
                            }
                        }
                    }
                } else {
                    getGamingSessionToken(gamingSession.entity.links.ggAuthenticateRgp?.href).map { sessionToken ->
                        SessionTokenValue(sessionToken.token)
                    }
                }
            }
        }
    }

    suspend fun createSession(): Result<SessionResponse> {
        // A success whose body is not a SessionResponse throws at the cast instead of returning
        // Fail.
        return when (val response = networkApi.createSession().response) {
            is Failure<*> -> Result.Fail(response.error)
            is ApiSuccess<*> -> Result.Success(response.body as SessionResponse)
            else -> Result.Fail(Throwable("Generic error"))
        }
    }

    suspend fun getGamingSession(): Result<SessionResponse> {
        return when (val response = networkApi.getGamingSession().response) {
            is Failure<*> -> Result.Fail(response.error)
            is ApiSuccess<*> -> Result.Success(response.body as SessionResponse)
            else -> Result.Fail(Throwable("Generic error"))
        }
    }

    suspend fun getGamingSessionToken(link: String?): Result<SessionToken> {
        // Only the token field of the response body is copied into a new SessionToken.
        return when (val response = networkApi.getGamingSessionToken(link).response) {
            is Failure<*> -> Result.Fail(response.error)
            is ApiSuccess<*> -> Result.Success(SessionToken((response.body as SessionToken).token))
            else -> Result.Fail(Throwable("Generic error"))
        }
    }

}
