package app.dynamic

import app.config5.SessionApi
import app.config5.SessionData
import app.dfg.DynamicDFGamesList
import app.network2.ApiService
import app.network2.ApiSuccess
import app.network2.Get
import app.network2.Request
import app.network2.Result2
import app.sdk.fakeApi
import app.sdk.testSdk
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The member's daily free games and a game's winners, asked of the backend. */
@RunWith(RobolectricTestRunner::class)
class DynamicGamesClientTest {
    private val requests = mutableListOf<Pair<Request, String>>()
    private val network = object : ApiService {
        override suspend fun get(get: Get, path: String, headers: Map<String, String>, clazz: Class<*>) = error("unused")
        override suspend fun getWithQuery(get: Get, path: String, headers: Map<String, String>, clazz: Class<*>) = error("unused")

        @Suppress("UNCHECKED_CAST")
        override suspend fun <T> request(request: Request, path: String, headers: Map<String, String>, clazz: Class<T>): Result2<T> {
            requests += request to path
            val body = if (clazz == DynamicDFGamesList::class.java) DynamicDFGamesList(emptyList()) else null
            return Result2(ApiSuccess(body as T), emptyMap(), 200)
        }
    }

    @Test
    fun theGamesAreTheMembersAndTheWinnersTheNamedGames() = runBlocking {
        val session = MutableStateFlow(SessionData("m-42", 0.0, 0.0, "", false, "", 0))
        val client = DynamicGamesClient(testSdk(networkApi = network, sessionApi = fakeApi<SessionApi>("observeSessionData" to session)))

        val games = client.fetchGames()
        client.fetchWinners("starburst")

        assertEquals(200, games.code)
        assertEquals(listOf(Get(null) to "dynamic-dfgs/games/m-42", Get(null) to "dynamic-dfgs/winners/starburst"), requests)
    }
}
