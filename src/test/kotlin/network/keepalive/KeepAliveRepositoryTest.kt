package network.keepalive

import app.query.NetworkClient
import com.velnedex.ballybet.features.network.model.RequestType
import kotlinx.coroutines.runBlocking
import network.HttpResponse
import network.NetworkRequestInfo
import network.NetworkResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeepAliveRepositoryTest {
    private class RecordingClient : NetworkClient {
        var endpoint: String? = null
        var info: NetworkRequestInfo? = null

        @Suppress("UNCHECKED_CAST")
        override suspend fun <T> create(
            endpoint: String,
            networkRequestInfo: NetworkRequestInfo,
            clazz: Class<T>,
            customHeaders: HashMap<String, String>?
        ): HttpResponse<T> {
            this.endpoint = endpoint
            info = networkRequestInfo
            return HttpResponse(NetworkResult.Success(Unit as T), emptyMap(), 200)
        }

        override suspend fun <T> createWithOverride(
            endpoint: String, networkRequestInfo: NetworkRequestInfo, clazz: Class<T>, customHeaders: HashMap<String, String>?
        ): HttpResponse<T> = throw AssertionError("keepalive resolves against the environment URL")

        override suspend fun <T> createWithAgnosticUrl(
            url: String, networkRequestInfo: NetworkRequestInfo, clazz: Class<T>, customHeaders: HashMap<String, String>?
        ): HttpResponse<T> = throw AssertionError("keepalive resolves against the environment URL")
    }

    @Test
    fun sendsAGetToKeepaliveWithItsMethodHeaderAndNoBody() = runBlocking {
        val client = RecordingClient()
        val response = KeepAliveRepository(client).sendKeepAlive()

        assertEquals("keepalive", client.endpoint)
        val info = client.info!!
        assertEquals(RequestType.GET, info.requestType)
        assertEquals(mapOf("method" to "GET"), info.headers)
        assertNull(info.parameters)
        assertNull(info.body)
        assertEquals(200, response.code)
    }
}
