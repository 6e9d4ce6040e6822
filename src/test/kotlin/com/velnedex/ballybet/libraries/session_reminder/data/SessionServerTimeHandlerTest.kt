package com.velnedex.ballybet.libraries.session_reminder.data

import app.model.RealityCheckResponseModel
import app.model.ServerTimeEnvelope
import app.query.NetworkClient
import app.settings.UserPreferences
import app.storage.MemoryStorage
import kotlinx.coroutines.runBlocking
import network.HttpResponse
import network.NetworkRequestInfo
import network.NetworkResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class SessionServerTimeHandlerTest {

    private val requests = mutableListOf<Pair<String, NetworkRequestInfo>>()
    private var answer: (Class<*>) -> NetworkResult<Any?> = { NetworkResult.Failure(IOException("offline")) }

    private val network = object : NetworkClient {
        @Suppress("UNCHECKED_CAST")
        private fun <T> answer(e: String, i: NetworkRequestInfo, c: Class<T>): HttpResponse<T> {
            requests += e to i
            return HttpResponse(answer(c) as NetworkResult<T>, emptyMap(), 200)
        }
        override suspend fun <T> create(e: String, i: NetworkRequestInfo, c: Class<T>, h: HashMap<String, String>?) = answer(e, i, c)
        override suspend fun <T> createWithOverride(e: String, i: NetworkRequestInfo, c: Class<T>, h: HashMap<String, String>?) = answer(e, i, c)
        override suspend fun <T> createWithAgnosticUrl(u: String, i: NetworkRequestInfo, c: Class<T>, h: HashMap<String, String>?) = answer(u, i, c)
    }

    private val preferences = Proxy.newProxyInstance(
        UserPreferences::class.java.classLoader, arrayOf(UserPreferences::class.java)
    ) { _, method, _ -> if (method.name == "getAvatarUrl") "https://time.example/now" else null } as UserPreferences

    private val handler = SessionServerTimeHandler(MemoryStorage(), network, preferences)

    @Test
    fun `server time comes from the avatar url and is null when the call fails`() = runBlocking {
        assertNull(handler.fetchServerTime())

        answer = { NetworkResult.Success(ServerTimeEnvelope(timeStamp = 1234L)) }
        assertEquals(1234L, handler.fetchServerTime())
        assertEquals("https://time.example/now", requests.last().first)
        assertNull(requests.last().second.parameters)
    }

    @Test
    fun `reality check sessions are asked for by account and client session`() = runBlocking {
        assertNull(handler.fetchRealityCheckSessions("acc1", "cs1", "https://rc.example/sessions"))

        val model = RealityCheckResponseModel()
        answer = { NetworkResult.Success(model) }
        assertEquals(model, handler.fetchRealityCheckSessions("acc1", "cs1", "https://rc.example/sessions"))
        assertEquals("https://rc.example/sessions", requests.last().first)
        assertEquals("accountId=acc1&clientSessionId=cs1", requests.last().second.parameters)
    }
}
