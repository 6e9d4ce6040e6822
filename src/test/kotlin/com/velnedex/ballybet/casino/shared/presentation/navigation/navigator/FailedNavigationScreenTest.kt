package com.velnedex.ballybet.casino.shared.presentation.navigation.navigator

import com.velnedex.ballybet.R
import com.velnedex.ballybet.casino.lobby.presentation.LobbyFragment
import com.velnedex.ballybet.casino.shared.presentation.navigation.model.CasinoNavigationRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.BackendStandIn
import start.PlayedGame
import start.StartedApp

/**
 * A navigation the casino's graph can't make: the lobby's navigator asked for the promotions screen, which sits in its
 * tab's graph, without its tab. The casino stays on the lobby and the back stack goes to Crashlytics' log.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FailedNavigationScreenTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    @Test
    fun aNavigationToAScreenOutOfReachIsLoggedToCrashlytics() {
        val lobby = PlayedGame(StartedApp(backend))
        (lobby.screen() as LobbyFragment).navigator.navigate(lobby.casino, CasinoNavigationRoute.PROMOTIONS, mapOf("promo_url_key" to "promotions"))

        // Crashlytics keeps the session's log in its files: the back stack, down to the lobby.
        val logs = lobby.start.app.filesDir.resolve(".crashlytics.v3")
        val log = lobby.start.waitFor(5_000) {
            logs.walk().filter { it.name == "userlog" }.map { it.readText(Charsets.ISO_8859_1) }.firstOrNull { LobbyFragment::class.java.name in it }
        }
        assertNotNull(log)
        assertEquals(R.id.casino_lobby_fragment, lobby.casino.navController.currentDestination?.id)
    }
}
