package com.velnedex.ballybet.casino.game

import android.net.Uri
import android.webkit.WebView
import app.bridge2.GameEventBridge
import androidx.lifecycle.ViewModelProvider
import app.gameinfo.GameInfoScreenState
import com.velnedex.ballybet.R
import com.velnedex.ballybet.casino.gameinfo.presentation.viewmodel.GameInfoViewModel
import com.velnedex.ballybet.casino.lobby.presentation.LobbyFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.BackendStandIn
import start.PlayedGame
import start.StartedApp

/**
 * The game job from the start: a lobby tile opens the game's info (with the responsible gaming logo), which plays the
 * game in the wrapper page with a new gaming session's token; the in-game menu's Home leads back to the lobby, whose
 * last played bar shows the game.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GamePlayScreenTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    @Test
    fun aGamePlayedFromItsInfoShowsInTheLobbysLastPlayedBarAfterInGameHome() {
        val game = PlayedGame(StartedApp(backend))
        val info = ViewModelProvider(game.openInfo())[GameInfoViewModel::class.java].uiState.value as GameInfoScreenState.Main
        assertEquals(listOf("fonts/roboto_regular.ttf", backend.baseUrl + "images/compliance-logo.png", backend.baseUrl + "responsible-gaming"),
            info.gameInfoStyle.let { listOf(it.fontSourcePath, it.baseUrl, it.complianceUrl) })

        val page = Uri.parse(game.playForFun())
        assertEquals(backend.baseUrl + "api/native/nativeWebViewWrapper_V2.html", page.buildUpon().clearQuery().build().toString())
        val gamePage = Uri.parse(page.getQueryParameter("url"))
        assertTrue(gamePage.getQueryParameter("sessionToken")!!.startsWith("token-"))
        assertEquals("rainbow-riches.js", gamePage.getQueryParameter("gameLoaderFileName"))
        // The page asks for the daily free games: the answer is posted to the game's frame in a whole script.
        val webView = shadowOf(game.start.views(game.casino).filterIsInstance<WebView>().first())
        (webView.getJavascriptInterface("Android") as GameEventBridge).postMessage("""{"event":"dailyFreeGames","payload":[]}""")
        val script = game.start.waitFor(5_000) { webView.lastEvaluatedJavascript }.orEmpty()
        assertTrue(script, script.startsWith("document.getElementById('myIframe').contentWindow.postMessage(JSON.stringify({\"event\":\"responsePostDailyFreeGames\""))
        assertTrue(script, script.endsWith("}), '*')"))

        game.click(game.menuButtons()[0])
        val bar = game.start.waitFor(10_000) { game.start.nodes(game.casino).firstOrNull { "Resume game" in game.start.texts(it) } }
        assertEquals(R.id.casino_lobby_fragment, game.casino.navController.currentDestination?.id)
        // The in-game menu closed with the game: only the lobby shows.
        assertEquals(listOf(LobbyFragment::class.java), game.screen()!!.parentFragmentManager.fragments.map { it.javaClass })
        assertEquals(listOf("Rainbow Riches", "Resume game"), bar?.let(game.start::texts))
    }
}
