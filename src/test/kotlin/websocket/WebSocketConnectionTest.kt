package websocket

import app.environment.EnvironmentProvider
import headers.HeadersProvider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WebSocketConnectionTest {
    private val server = MockWebServer()
    private val received = LinkedBlockingQueue<String>()

    @After
    fun tearDown() = server.shutdown()

    private fun connector(): WebSocketConnector {
        val base = server.url("/").toString().trimEnd('/')
        val environment = Proxy.newProxyInstance(
            EnvironmentProvider::class.java.classLoader, arrayOf(EnvironmentProvider::class.java)
        ) { _, m, _ -> if (m.name == "getDefaultUrl") base else throw UnsupportedOperationException(m.name) } as EnvironmentProvider
        val headers = object : HeadersProvider {
            override fun getRestUserAgent() = ""
            override fun getHeaders() = mapOf("X-App" to "test")
            override fun getAuthenticatedHeaders() = emptyMap<String, String>()
            override fun getRestHeaders() = emptyMap<String, String>()
        }
        return WebSocketConnectorFactory(object : HttpClientProvider {}, WebSocketUrlProvider(environment), headers).create()
    }

    @Test
    fun connectSendsHeadersAndRelaysMessagesBothWaysUntilDisconnected() = runBlocking {
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send("hello")
            }
            override fun onMessage(webSocket: WebSocket, text: String) {
                received += text
            }
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(code, null)
            }
        }))
        val socket = connector()

        val firstMessage = async(start = CoroutineStart.UNDISPATCHED) { socket.getMessages().first() }
        socket.connect("/socket", mapOf("token" to "t1"))
        val message = withTimeout(5_000) { firstMessage.await() }
        withTimeout(5_000) { socket.getConnectionState().first { it == ConnectionState.Connected } }
        socket.sendMetaMessage("ping")

        val request = server.takeRequest()
        assertEquals("/socket", request.path)
        assertEquals("t1", request.getHeader("token"))
        assertEquals("test", request.getHeader("X-App"))
        assertEquals("hello", message)
        assertEquals("ping", received.poll(5, TimeUnit.SECONDS))

        socket.disconnect()
        socket.sendMetaMessage("late")
        assertNull(received.poll(500, TimeUnit.MILLISECONDS))
        assertEquals(ConnectionState.Disconnected, socket.getConnectionState().value)
    }

    @Test
    fun refusedUpgradeEndsInErrorState() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(404))
        val socket = connector()

        socket.connect("/socket", null)

        withTimeout(5_000) { socket.getConnectionState().first { it is ConnectionState.Error } }
        Unit
    }
}
