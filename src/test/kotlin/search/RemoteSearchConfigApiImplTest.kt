package search

import app.config.ConfigRepository
import app.config2.RemoteSearchConfig
import app.config5.SessionApi
import app.config5.SessionData
import app.device.DeviceInfoApi
import app.sdk.fake
import app.sdk.fakeSdk
import com.velnedex.ballybet.casino.contracts.deviceinfo.DeviceType
import com.velnedex.ballybet.casino.search.data.api.SearchApi
import config.CasinoConfigApi
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search URL made from the site's search config. */
@RunWith(RobolectricTestRunner::class)
class RemoteSearchConfigApiImplTest {
    private fun url(legacy: Boolean, wildcard: String?): String {
        val config = RemoteSearchConfig("https://search.example/{platform}/games", 30, false, wildcard, legacy)
        val sdk = fakeSdk(
            RemoteSearchConfigApiImpl(fake<ConfigRepository>("getNotifications" to config)),
            fake<DeviceInfoApi>("getDeviceType" to DeviceType.PHONE),
            fake<SessionApi>("observeSessionData" to MutableStateFlow(SessionData("42", 0.0, 0.0, "", false, "", 0))),
            fake<CasinoConfigApi>("locale" to Locale.UK),
        )
        return SearchApi(sdk).buildSearchUrl()
    }

    @Test
    fun theLegacySearchTakesNoSessionAndTheWildcardNamesThePlatform() {
        assertEquals("https://search.example/android/games?auth=true&locale=en_GB", url(legacy = false, wildcard = "{platform}"))
        assertEquals("https://search.example/mobile/games", url(legacy = true, wildcard = "{platform}"))
        assertEquals("https://search.example/{platform}/games", url(legacy = true, wildcard = null))
    }
}
