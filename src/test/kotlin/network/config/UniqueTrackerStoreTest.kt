package network.config

import android.webkit.CookieManager
import app.environment.EnvironmentProvider
import app.storage.MemoryStorage
import net.melbetec.CookieJarImpl
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.StorageProvider
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class UniqueTrackerStoreTest {
    private val environment = Proxy.newProxyInstance(
        EnvironmentProvider::class.java.classLoader, arrayOf(EnvironmentProvider::class.java)
    ) { _, method, _ ->
        if (method.name == "getDefaultUrl") "https://www.bet.example/" else throw UnsupportedOperationException(method.name)
    } as EnvironmentProvider

    private val noConsent = object : StorageProvider {
        override fun getEnvironmentUrl() = "https://www.bet.example/"
        override fun getCookiePreferences() = ""
        override fun setCookiePreferences(cookiePreferences: String) = Unit
        override fun getConsentCookie() = ""
        override fun setConsentCookie(consentCookie: String) = Unit
        override fun getMicroAppConsentCookie() = JSONObject()
        override fun setMicroAppConsentCookie(consentCookie: String) = Unit
        override fun getMicroAppConsent() = com.google.gson.JsonObject()
    }

    private fun trackerSent(store: UniqueTrackerStore): String? =
        CookieJarImpl(environment, CookieManager.getInstance(), noConsent, store)
            .loadForRequest("https://www.bet.example/api".toHttpUrl())
            .firstOrNull { it.name == UniqueTrackerStore.COOKIE_NAME }?.value

    @Test
    fun requestsCarryTheSameStoredTrackerUntilItExpires() {
        val storage = MemoryStorage()
        val first = trackerSent(UniqueTrackerStore(storage))

        assertEquals(first, trackerSent(UniqueTrackerStore(storage)))

        storage.put(System.currentTimeMillis() - 1, UniqueTrackerStore.KEY_EXPIRES)
        val renewed = trackerSent(UniqueTrackerStore(storage))
        assertNotEquals(first, renewed)
        assertEquals(renewed, storage.get<String>(UniqueTrackerStore.KEY_VALUE))
    }
}
