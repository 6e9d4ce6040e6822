package app.sdk3

import app.config5.SessionApi
import app.config5.SessionData
import app.features.FeatureSet
import app.flags.FeatureFlags
import app.ingame.BarMode
import app.ingame.InGameBarState
import app.ingame.LogoOption
import app.sdk.fakeApi
import app.sdk.testSdk
import branding.GetComplianceLogoUrlUseCase
import com.velnedex.ballybet.config.AppFeatures
import config.CasinoConfigApiImpl
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.Sdk

/** The in-game bar and the game info's logo as the app's feature flags and the member's session set them. */
@RunWith(RobolectricTestRunner::class)
class InGameBarStateFactoryTest {
    private fun sdk(on: Boolean, marketingSuppressed: Boolean) = testSdk(
        configurationApi = CasinoConfigApiImpl(fakeApi(), fakeApi(), FeatureFlags(Sdk(listOf(FeatureSet("app", mapOf(
            AppFeatures.CASINO_IN_GAME_NAV to on, AppFeatures.CASINO_IN_GAME_COMPLIANCE_BUTTON to on,
            AppFeatures.CASINO_IN_GAME_HISTORY_BUTTON to on, AppFeatures.SHOW_GAME_INFO_RG_LOGO to on,
        ), false))))),
        sessionApi = fakeApi<SessionApi>("observeSessionData" to MutableStateFlow(SessionData("m1", 0.0, 0.0, "", marketingSuppressed, "u", 1))),
    )

    private fun bar(on: Boolean, marketingSuppressed: Boolean, logo: GetComplianceLogoUrlUseCase) =
        InGameBarStateFactory(SdkInGameBarConfigProvider(sdk(on, marketingSuppressed)), logo).getClient()

    @Test
    fun theBarFollowsTheInGameFlagsAndTheMembersMarketingSuppression() {
        val logo = object : GetComplianceLogoUrlUseCase { override fun invoke() = "https://cdn.example/compliance.png" }
        assertEquals(
            InGameBarState(false, true, LogoOption.Visible("https://cdn.example/compliance.png"), true, BarMode.Default, false, true),
            bar(on = true, marketingSuppressed = false, logo),
        )
        // with the compliance button off the logo's URL is never read
        val unread = object : GetComplianceLogoUrlUseCase { override fun invoke(): String = throw AssertionError("logo read") }
        assertEquals(
            InGameBarState(true, false, LogoOption.None, false, BarMode.Default, false, false),
            bar(on = false, marketingSuppressed = true, unread),
        )
    }

    @Test
    fun theGameInfosResponsibleGamingLogoFollowsItsFlag() {
        assertEquals(true, FeatureFlagProvider(sdk(on = true, marketingSuppressed = false)).isRgLogoEnabled())
        assertEquals(false, FeatureFlagProvider(sdk(on = false, marketingSuppressed = false)).isRgLogoEnabled())
    }
}
