package app.storage2

import app.environment.EnvironmentProvider
import app.storage.MemoryStorage
import com.google.gson.Gson
import com.velnedex.ballybet.features.configuration.model.Environment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ConsentCookieStoreTest {

    private var state = "NJ"

    private val environmentProvider = Proxy.newProxyInstance(
        EnvironmentProvider::class.java.classLoader, arrayOf(EnvironmentProvider::class.java)
    ) { _, method, _ ->
        if (method.name == "getState") state else throw UnsupportedOperationException(method.name)
    } as EnvironmentProvider

    private val storage = MemoryStorage()
    private val store = ConsentCookieStore(storage, environmentProvider, Gson())

    @Test
    fun consentValuesRoundTripPerStateAndEmptyWhenNothingStored() {
        assertEquals("", store.getConsentCookie())
        assertEquals("{}", store.getMicroAppConsentCookie().toString())

        store.setConsentCookie("c1:1|c2:0")
        store.setCookiePreferences("prefs")
        store.setMicroAppConsentCookie("""{"c1":true}""")
        assertEquals("c1:1|c2:0", store.getConsentCookie())
        assertEquals("prefs", store.getCookiePreferences())
        assertEquals(true, store.getMicroAppConsent().get("c1").asBoolean)
        assertEquals("c1:1|c2:0", storage.get<String>("consent_cookie_NJ"))

        // Another state keeps its own consent.
        state = "PA"
        assertEquals("", store.getConsentCookie())
        assertEquals(0, store.getMicroAppConsent().size())
    }

    @Test
    fun environmentUrlIsTheStoredEnvironmentsPaymentsUrl() {
        assertEquals("", store.getEnvironmentUrl())
        storage.put(
            Environment(
                name = "local", websiteName = "w", baseUrl = "http://127.0.0.1:1", chatUrl = "", cdnUrl = "",
                chatPort = 0, paymentsUrl = "http://127.0.0.1:1/pay/", helpUrl = "", locale = Locale.UK
            ),
            "environment"
        )
        assertEquals("http://127.0.0.1:1/pay/", store.getEnvironmentUrl())
    }
}
