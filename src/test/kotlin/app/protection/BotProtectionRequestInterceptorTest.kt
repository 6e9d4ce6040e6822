package app.protection

import app.botprotection.AdvancedBotProtectionHandler
import app.config2.AdvancedBotProtectionConfiguration
import app.features.FeatureSet
import com.velnedex.ballybet.features.network.configuration.NetworkFeatures
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.Sdk

@RunWith(RobolectricTestRunner::class)
class BotProtectionRequestInterceptorTest {
    private val server = MockWebServer().apply { start() }

    private class Handler(private val patterns: List<Regex>) : AdvancedBotProtectionHandler {
        val keys = mutableListOf<String>()
        override fun getToken(url: String): String {
            keys += url
            return if (patterns.any { it.containsMatchIn(url) }) "tok" else ""
        }
        override fun init(config: AdvancedBotProtectionConfiguration?) = Unit
    }

    @After
    fun tearDown() = server.shutdown()

    private fun send(enabled: Boolean, handler: Handler, path: String): String? {
        val sdk = Sdk(listOf(FeatureSet("network", mapOf(NetworkFeatures.ADVANCED_BOT_PROTECTION to enabled), false)))
        val client = OkHttpClient.Builder().addInterceptor(BotProtectionRequestInterceptor(sdk, handler)).build()
        server.enqueue(MockResponse().setBody("ok"))
        client.newCall(Request.Builder().url(server.url(path)).build()).execute().close()
        return server.takeRequest().getHeader("X-D-Token")
    }

    @Test
    fun matchingEndpointGetsTokenHeaderAndQueryIsNotPartOfTheKey() {
        val handler = Handler(listOf(Regex("/api/login$")))

        assertEquals("tok", send(true, handler, "/api/login?user=a"))
        assertEquals(listOf(server.hostName + "/api/login"), handler.keys)
    }

    @Test
    fun endpointWithoutTokenIsSentUnchanged() {
        assertNull(send(true, Handler(listOf(Regex("/api/login$"))), "/api/games"))
    }

    @Test
    fun disabledFeatureNeitherAsksForTokenNorAddsHeader() {
        val handler = Handler(listOf(Regex(".*")))

        assertNull(send(false, handler, "/api/login"))
        assertTrue(handler.keys.isEmpty())
    }
}
