package api

import app.network2.Get
import app.network2.Post
import app.network2.Result2
import app.sdk.SdkServices
import session.SessionResponse
import session.SessionToken

/**
 * The gaming session backend on the SDK's network client: the member's gaming session and a new
 * one on the platform's gaming session endpoint (no file names its path, so it follows the
 * platform's other session APIs), and the token behind the link a session gives, as given.
 */
class GamingSessionApi(private val sdk: SdkServices) : NetworkApi {

    override suspend fun getGamingSession(): Result2<SessionResponse> =
        sdk.networkApi.request(Get(), SESSIONS_ENDPOINT, emptyMap(), SessionResponse::class.java)

    override suspend fun createSession(): Result2<SessionResponse> =
        sdk.networkApi.request(Post(), SESSIONS_ENDPOINT, emptyMap(), SessionResponse::class.java)

    @Suppress("UNCHECKED_CAST")
    override suspend fun getGamingSessionToken(link: String?): Result2<SessionToken> =
        sdk.networkApi.get(Get(), link.orEmpty(), emptyMap(), SessionToken::class.java) as Result2<SessionToken>

    private companion object {
        const val SESSIONS_ENDPOINT = "api/core-platform/gaming-session-api/v1/sessions"
    }
}
