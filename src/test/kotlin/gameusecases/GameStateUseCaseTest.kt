package gameusecases

import app.di.AppComponent
import com.velnedex.ballybet.application.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** How the game screen is shown, as the app's component builds its game state use case. */
@RunWith(RobolectricTestRunner::class)
class GameStateUseCaseTest {
    private val state = ((RuntimeEnvironment.getApplication() as MainApplication).generatedComponent() as AppComponent)
        .gameStateUseCaseProvider.get()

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
}
