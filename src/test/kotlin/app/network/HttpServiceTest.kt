package app.network

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class HttpServiceTest {
    private val server = MockWebServer().apply { start(java.net.InetAddress.getLoopbackAddress(), 0) }
    private val service = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(HttpService::class.java)

    @After
    fun stop() = server.shutdown()

    @Test
    fun getSendsTheHeaderMapToTheGivenUrl() = runBlocking {
        server.enqueue(MockResponse().setBody("\"pong\""))
        val response = service.get(server.url("/api/ping?x=1").toString(), mapOf("method" to "GET"))

        val request = server.takeRequest()
        assertEquals("GET", request.method)
        assertEquals("/api/ping?x=1", request.path)
        assertEquals("GET", request.getHeader("method"))
        assertEquals("pong", response.body())
    }

    @Test
    fun bodiesAreSentAsJsonAndDeleteWithoutBodyIsADelete() = runBlocking {
        repeat(3) { server.enqueue(MockResponse().setBody("\"ok\"")) }
        service.postWithBody(server.url("/a").toString(), mapOf("amount" to 5), emptyMap())
        service.deleteWithBody(server.url("/b").toString(), mapOf("id" to "x"), emptyMap())
        service.head(server.url("/c").toString(), emptyMap())

        server.takeRequest().let {
            assertEquals("POST", it.method)
            assertEquals("{\"amount\":5}", it.body.readUtf8())
        }
        server.takeRequest().let {
            assertEquals("DELETE", it.method)
            assertEquals("{\"id\":\"x\"}", it.body.readUtf8())
        }
        server.takeRequest().let {
            assertEquals("DELETE", it.method)
            assertEquals(0L, it.bodySize)
        }
    }

    @Test
    fun anErrorStatusKeepsItsCodeAndErrorBody() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(404).setBody("not here"))
        val response = service.put(server.url("/missing").toString(), emptyMap())

        assertFalse(response.isSuccessful)
        assertEquals(404, response.code())
        assertEquals("not here", response.errorBody()!!.string())
    }
}
