package config

import app.config5.SessionApi
import app.features.FeatureSet
import app.flags.FeatureFlags
import app.sdk.fakeApi
import app.sdk.testSdk
import app.util2.FeatureGate
import com.velnedex.ballybet.config.AppFeatures
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.Sdk

/** The casino's switches as the section mappers read them through the feature gate: the app's feature flags. */
@RunWith(RobolectricTestRunner::class)
class CasinoConfigApiImplTest {
    private fun gate(compliance: Boolean, bingo: Boolean, loggedIn: Boolean): FeatureGate {
        val app = FeatureSet("app", mapOf(AppFeatures.CASINO_LOGGED_OUT_COMPLIANCE to compliance, AppFeatures.BINGO_GAMES to bingo), false)
        val config = CasinoConfigApiImpl(fakeApi(), fakeApi(), FeatureFlags(Sdk(listOf(app))))
        return FeatureGate(testSdk(configurationApi = config, sessionApi = fakeApi<SessionApi>("observeIsLoggedIn" to MutableStateFlow(loggedIn))))
    }

    @Test
    fun loggedOutComplianceHidesTheGamesWithoutALoggedOutImageFromLoggedOutMembers() {
        // canShow takes the game's logged-out image pattern
        assertEquals(false, gate(compliance = true, bingo = false, loggedIn = false).canShow(null))
        assertEquals(true, gate(compliance = true, bingo = false, loggedIn = false).canShow("games/{name}/logged-out.jpg"))
        assertEquals(true, gate(compliance = true, bingo = false, loggedIn = true).canShow(null))
        assertEquals(true, gate(compliance = false, bingo = false, loggedIn = false).canShow(null))
        // games with web-component data are the bingo games
        assertEquals(true, gate(compliance = false, bingo = true, loggedIn = false).appConfig.features.isWebComponentEnabled())
        assertEquals(false, gate(compliance = false, bingo = false, loggedIn = false).appConfig.features.isWebComponentEnabled())
    }
}
