package gameusecases

import app.di.AppComponent
import app.features2.FeatureFlags
import com.velnedex.ballybet.application.MainApplication
import com.velnedex.ballybet.config.AppFeatures
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** How the game screen and its info page are shown, as the app's component builds their sources. */
@RunWith(RobolectricTestRunner::class)
class GameStateUseCaseTest {
    private val component = (RuntimeEnvironment.getApplication() as MainApplication).generatedComponent() as AppComponent
    private val state = component.gameStateUseCaseProvider.get()

    private fun shown(qualifiers: String): Pair<Boolean, Boolean> {
        RuntimeEnvironment.setQualifiers(qualifiers)
        return state.isLandscapeMode() to state.isFullScreen()
    }

    @Test
    fun onlyAPhoneInLandscapeIsFullScreen() {
        assertEquals(false to false, shown("w360dp-h640dp-port"))
        assertEquals(true to true, shown("w640dp-h360dp-land"))
        // A tablet turned sideways keeps its operator bar.
        assertEquals(true to false, shown("w1280dp-h800dp-land"))
        assertEquals(false to false, shown("w800dp-h1280dp-port"))
    }

    @Test
    fun theGameInfosRulesFollowTheirFlagEachTimeTheyAreRead() {
        val rulesShown = component.gameInfoFlagSourceProvider.get()
        val sdk = component.sdkProvider.get()
        val app = with(FeatureFlags) { sdk.loadAppConfig() }
        sdk.setFeatureEnabled(app, AppFeatures.CASINO_RULES_ON_GAME_INFO, true)
        assertEquals(true, rulesShown())
        sdk.setFeatureEnabled(app, AppFeatures.CASINO_RULES_ON_GAME_INFO, false)
        assertEquals(false, rulesShown())
    }
}
