package com.velnedex.ballybet.casino.game

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.webkit.WebView
import app.home.MediaPlayerState
import com.velnedex.ballybet.casino.lobby.presentation.LobbyFragment
import androidx.compose.ui.semantics.SemanticsActions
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

/** Playing for money from the start: logged in, the lobby's Table category, Gold Blackjack, its info's PLAY NOW, the game's page. */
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
        // Once the lobby is back after the login: its Table category (its icon, above its title), then its first game,
        // Gold Blackjack.
        start.waitFor(10_000) { game.tiles(game.casino).takeIf { it.isNotEmpty() } }
        val table = start.nodes(game.casino).first { "Table" in start.texts(it) }
        game.click(start.nodes(game.casino).last { SemanticsActions.OnClick in it.config && it.boundsInRoot.bottom <= table.boundsInRoot.top &&
            it.boundsInRoot.left < table.boundsInRoot.right && it.boundsInRoot.right > table.boundsInRoot.left })
        val lobby = game.screen() as LobbyFragment
        game.click(start.waitFor(10_000) {
            // The lobby's list lays out what it shows as it is drawn.
            game.casino.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
            val shown = lobby.viewModel.sectionsState.value as? MediaPlayerState.Main
            game.tiles(game.casino).firstOrNull()?.takeIf { shown?.data?.firstOrNull()?.sectionId == "table" }
        }!!)
        start.waitFor(10_000) { start.screenTexts(game.casino).takeIf { "PLAY NOW" in it } }
        start.tap(game.casino, "PLAY NOW")

        val page = start.waitFor(10_000) { start.views(game.casino).filterIsInstance<WebView>().firstOrNull()?.let { shadowOf(it).lastLoadedUrl } }
        val gamePage = Uri.parse(Uri.parse(page).getQueryParameter("url"))
        assertTrue(gamePage.toString(), gamePage.getQueryParameter("sessionToken")!!.startsWith("token-"))
        assertEquals(listOf("CASH", "gold-blackjack.js"), listOf("playMode", "gameLoaderFileName").map(gamePage::getQueryParameter))
    }
}
