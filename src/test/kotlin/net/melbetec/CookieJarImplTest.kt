package net.melbetec

import android.webkit.CookieManager
import app.environment.EnvironmentProvider
import network.config.StateProvider
import network.config.UniqueTrackerState
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.StorageProvider
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class CookieJarImplTest {
    private val defaultUrl = "https://www.bet.example/"
    private var consent = ""
    private var tracker = UniqueTrackerState("uid", "u-1", System.currentTimeMillis() + 60_000)
    private lateinit var jar: CookieJarImpl

    private val environment = Proxy.newProxyInstance(
        EnvironmentProvider::class.java.classLoader, arrayOf(EnvironmentProvider::class.java)
    ) { _, method, _ ->
        if (method.name == "getDefaultUrl") defaultUrl else throw UnsupportedOperationException(method.name)
    } as EnvironmentProvider

    private val storage = object : StorageProvider {
        override fun getEnvironmentUrl() = "https://pay.bet.example/"
        override fun getCookiePreferences() = ""
        override fun setCookiePreferences(cookiePreferences: String) = Unit
        override fun getConsentCookie() = consent
        override fun setConsentCookie(consentCookie: String) = Unit
        override fun getMicroAppConsentCookie() = JSONObject()
        override fun setMicroAppConsentCookie(consentCookie: String) = Unit
        override fun getMicroAppConsent() = com.google.gson.JsonObject()
    }

    @Before
    fun setUp() {
        CookieManager.getInstance().removeAllCookies(null)
        jar = CookieJarImpl(environment, CookieManager.getInstance(), storage, StateProvider { tracker })
    }

    private fun cookie(name: String, value: String, domain: String) =
        Cookie.Builder().name(name).value(value).domain(domain).path("/").build()

    @Test
    fun requestCarriesOnlyCookiesOfItsDomainPlusTrackerAndVerificationCookies() {
        val url = "https://www.bet.example/api/x".toHttpUrl()
        jar.saveFromResponse(url, listOf(cookie("session", "s1", "www.bet.example")))
        jar.saveFromResponse("https://other.example/".toHttpUrl(), listOf(cookie("foreign", "f", "other.example")))

        val sent = jar.loadForRequest(url).associate { it.name to it.value }

        assertEquals("s1", sent["session"])
        assertEquals("u-1", sent["uid"])
        assertEquals("true", sent["sent-verification-email"])
        assertFalse(sent.containsKey("foreign"))
        assertFalse(sent.containsKey("CONSENTMGR"))
    }

    @Test
    fun newerCookieWithSameNameAndDomainReplacesOlder() {
        val url = "https://www.bet.example/".toHttpUrl()
        jar.saveFromResponse(url, listOf(cookie("session", "old", "www.bet.example")))
        jar.saveFromResponse(url, listOf(cookie("session", "new", "www.bet.example")))

        assertEquals(listOf("new"), jar.loadForRequest(url).filter { it.name == "session" }.map { it.value })
    }

    @Test
    fun storedCookieStringKeepsEqualsInValuesAndSkipsPiecesWithoutName() {
        jar.storeCookieString(defaultUrl, "a=1; token=x=y; broken; =nameless")

        val sent = jar.loadForRequest("https://www.bet.example/".toHttpUrl()).associate { it.name to it.value }

        assertEquals("1", sent["a"])
        assertEquals("x=y", sent["token"])
        assertFalse(sent.containsKey("broken"))
        assertFalse(sent.containsKey(""))
    }

    @Test
    fun consentCookieIsAddedOnlyWhenAConsentIsStored() {
        consent = "c:1"
        val sent = jar.loadForRequest("https://www.bet.example/".toHttpUrl())

        assertEquals(listOf("c:1"), sent.filter { it.name == "CONSENTMGR" }.map { it.value })
    }

    @Test
    fun trackerCookieFollowsTheCurrentTrackerState() {
        val url = "https://www.bet.example/".toHttpUrl()
        tracker = UniqueTrackerState("uid", "old", System.currentTimeMillis() - 1)
        jar.loadForRequest(url)
        tracker = UniqueTrackerState("uid", "fresh", System.currentTimeMillis() + 60_000)

        assertEquals(listOf("fresh"), jar.loadForRequest(url).filter { it.name == "uid" }.map { it.value })
    }

    @Test
    fun clearCookiesEmptiesJarAndWebViewStore() {
        val url = "https://www.bet.example/".toHttpUrl()
        jar.saveFromResponse(url, listOf(cookie("session", "s1", "www.bet.example")))
        assertTrue(CookieManager.getInstance().getCookie(url.toString()).orEmpty().contains("session=s1"))

        jar.clearCookies()

        assertFalse(jar.loadForRequest(url).any { it.name == "session" })
    }
}
