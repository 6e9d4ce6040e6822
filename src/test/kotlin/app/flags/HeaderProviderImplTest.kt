package app.flags

import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.common.model.AppConfigurationProvider
import app.common.model.NameCode
import app.session.MemberSessionStore
import app.storage.MemoryStorage
import com.velnedex.ballybet.shared.contracts.account.MemberStorageEnvelope
import contracts.DeeplinkPathProvider
import contracts.DeviceDetailsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class HeaderProviderImplTest {

    private val webSettings = WebView(ApplicationProvider.getApplicationContext()).settings

    private val appConfig: AppConfigurationProvider =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigurationProvider::class.java)) { _, method, _ ->
            if (method.name == "getAppVersion") NameCode("1.2", 12) else throw UnsupportedOperationException(method.name)
        } as AppConfigurationProvider

    private val device = object : DeviceDetailsProvider {
        override val osVersion = "15"
        override val language = "en"
        override val deviceModel = "Pixel"
    }

    private val store = MemberSessionStore(MemoryStorage(), MemoryStorage())

    private fun provider() =
        HeaderProviderImpl(WebSettingsHolder(webSettings), object : DeeplinkPathProvider {}, appConfig, device, store)

    @Test
    fun loggedOutHeadersCarryTheAppAndDeviceOnly() {
        val headers = provider().getHeaders()
        val rest = provider().getRestHeaders()

        assertEquals("android", headers["Client-Id"])
        assertEquals("1.2", headers["Client-App-Version"])
        assertEquals("15", headers["Client-OS-Version"])
        assertEquals(
            webSettings.userAgentString + "Chrome cordova:android:com.example.gamingapp:rest:1.2:12:/:app-icon: model:Pixel",
            rest["User-Agent"]
        )
        assertEquals(
            webSettings.userAgentString + "Chrome cordova:android:com.example.gamingapp::1.2:12:/:app-icon: model:Pixel",
            headers["User-Agent"]
        )
        assertFalse(headers.containsKey("client-memberid"))
        assertFalse(provider().getAuthenticatedHeaders().containsKey("secureToken"))
    }

    @Test
    fun aStoredMemberAddsItsIdsAndToken() {
        store.setMemberData(
            MemberStorageEnvelope(
                7, null, "token", null, null, null, 3, null, null, null, true, false, null, null, null, null, null, null
            )
        )

        val headers = provider().getHeaders()
        assertEquals("7", headers["client-memberid"])
        assertEquals("3", headers["client-loginid"])
        assertEquals("token", headers["client-authtoken"])
        assertEquals("token", headers["secureToken"])

        val authenticated = provider().getAuthenticatedHeaders()
        assertEquals("7", authenticated["memberid"])
        assertEquals("token", authenticated["secureToken"])
        assertEquals("native", authenticated["channel"])
        assertTrue(authenticated["User-Agent"]!!.contains(":rest:"))
    }
}
