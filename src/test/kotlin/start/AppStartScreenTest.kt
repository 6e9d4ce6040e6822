package start

import android.app.Activity
import app.home.MediaPlayerState
import com.velnedex.ballybet.R
import com.velnedex.ballybet.casino.lobby.presentation.LobbyFragment
import com.velnedex.ballybet.ui.features.casino.view.CasinoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.BackendStandIn

/**
 * The program's start (README: "Start the app"): the app as Android starts it, under Robolectric, from its manifest:
 * the manifest's Application, then the launcher activity, then each activity that the one before starts. The backend
 * stand-in runs meanwhile; each screen's text is printed and its picture saved under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartScreenTest {

    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    @Test
    fun theAppStartsFromItsManifestAndShowsTheCasinoLobbyWithTheStandInsGames() {
        val start = StartedApp(backend)
        // Each screen works on the stand-in's answers (on IO threads) until it starts the next one; the last one rests
        // once its lobby shows games.
        val casino = start.launch { lobbyGames(it)?.isNotEmpty() == true } as CasinoActivity
        assertEquals(R.id.casino_lobby_fragment, casino.navController.currentDestination?.id)
        assertTrue(start.screenTexts(casino).toString(), "Featured" in start.screenTexts(casino))
        assertEquals(listOf("Rainbow Riches", "Diamond Spins"), lobbyGames(casino))
    }

    /** The games the casino's lobby shows, once its home page is read. */
    private fun lobbyGames(activity: Activity): List<String>? {
        val casino = activity as? CasinoActivity ?: return null
        val lobby = casino.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_interactive)
            ?.childFragmentManager?.primaryNavigationFragment as? LobbyFragment ?: return null
        val state = lobby.viewModel.sectionsState.value as? MediaPlayerState.Main ?: return null
        return state.data.filterIsInstance<app.data.model.SectionEntity.GamesWrapperEntity>().flatMap { it.games.map { game -> game.title } }
    }
}
