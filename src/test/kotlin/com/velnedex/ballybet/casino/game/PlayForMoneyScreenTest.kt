package com.velnedex.ballybet.casino.game

import android.net.Uri
import android.webkit.WebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn
import start.PlayedGame
import start.StartedApp

/** Playing for money from the start: logged in, the lobby's first game, its info's PLAY NOW, the game's page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayForMoneyScreenTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    @Test
    fun aLoggedInPlayerPlaysAGameForMoneyWithItsSessionToken() {
        val game = PlayedGame(StartedApp(backend))
        val start = game.start
        start.logIn(game.casino)
        game.click(start.waitFor(10_000) { game.tiles(game.casino).firstOrNull() }!!)
        start.waitFor(10_000) { start.screenTexts(game.casino).takeIf { "PLAY NOW" in it } }
        start.tap(game.casino, "PLAY NOW")

        val page = start.waitFor(10_000) { start.views(game.casino).filterIsInstance<WebView>().firstOrNull()?.let { shadowOf(it).lastLoadedUrl } }
        val gamePage = Uri.parse(Uri.parse(page).getQueryParameter("url"))
        assertTrue(gamePage.toString(), gamePage.getQueryParameter("sessionToken")!!.startsWith("token-"))
        assertEquals(listOf("CASH", "rainbow-riches.js"), listOf("playMode", "gameLoaderFileName").map(gamePage::getQueryParameter))
    }
}
