package mobile.registration

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.neolane.android.v1.NeolaneException
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceRegistrarTest {
    private val requests = mutableListOf<String>()
    private var reply = "Success"
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            requests += exchange.requestURI.toString() + "?" + URLDecoder.decode(body, "UTF-8")
            val bytes = reply.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val baseUrl = "http://127.0.0.1:${server.address.port}/"
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun registrar() = DeviceRegistrar().apply {
        serverUrl = baseUrl
        trackingUrl = baseUrl
        appUuid = "app-uuid"
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun anUnchangedIdentityIsRegisteredOnlyOnce() {
        val registrar = registrar()
        registrar.register("token", "user", hashMapOf<Any, Any>("state" to "NJ & PA"), context)
        registrar.register("token", "user", hashMapOf<Any, Any>("state" to "NJ & PA"), context)
        assertEquals(1, requests.size)
        assertTrue(requests[0].startsWith("/nms/mobile/1/registerAndroid.jssp?"))
        assertTrue(requests[0].contains("<param name=\"state\" value=\"NJ &amp; PA\"/>"))

        registrar.register("token", "user", hashMapOf<Any, Any>("state" to "NY"), context)
        assertEquals(2, requests.size)
    }

    @Test
    fun anErrorReplyCarriesTheServersCode() {
        reply = "Error=12"
        try {
            registrar().register("token", "user", null, context)
            fail("expected a NeolaneException")
        } catch (e: NeolaneException) {
            assertEquals(12, e.a)
        }
    }

    @Test
    fun trackingNamesTheServerInHexThenTheMacroAndTag() {
        registrar().sendTracking(255, "device-hash", 1)
        assertEquals("/r/?id=hff,device-hash,1?", requests.single())
    }
}
