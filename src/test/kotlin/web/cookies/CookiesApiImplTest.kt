package web.cookies

import android.webkit.CookieManager
import cookies.CookieManager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CookiesApiImplTest {
    private val stored = mutableListOf<Pair<String, String>>()
    private val store = object : CookieManager2 {
        override fun storeCookieString(url: String, cookieString: String) { stored += url to cookieString }
        override fun storeCookieStringThen(url: String, cookieString: String, callbackUponCompletion: () -> Unit) = Unit
        override fun loadCookiesForWebView(url: String) = Unit
        override fun getConsentCookieValue(cookieConsent: String) = ""
        override fun clearCookies() = Unit
    }

    @Test
    fun syncHandsTheWebCookiesToTheStoreAndRemoveExpiresThem() {
        val manager = CookieManager.getInstance()
        val api = CookiesApiImpl(store, manager)
        manager.setCookie("https://example.test", "a=1")
        api.syncCookies("https://example.test")
        assertEquals(listOf("https://example.test" to "a=1"), stored)
        api.removeCookie("https://example.test")
        assertNull(manager.getCookie("https://example.test")?.takeIf { it.contains("a=1") })
    }
}
