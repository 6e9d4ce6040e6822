package com.velnedex.ballybet.casino.search

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.BackendStandIn
import start.PlayedGame
import start.StartedApp

/**
 * The search job from the start: over a game, the in-game menu's Search finds the lobby's games by part of their name
 * (the game being played left out) and nothing for a name no game has.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchScreenTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    @Test
    fun theInGameSearchFindsALobbyGameByPartOfItsNameInAnyCaseAndNothingForAnUnknownName() {
        val game = PlayedGame(StartedApp(backend))
        game.openInfo()
        game.playForFun()
        game.click(game.menuButtons()[1])
        val start = game.start
        // The results' titles: the last text of each row of the search's list (after its jackpot, if it has one).
        fun results(): List<String> {
            // Lists lay out new rows on the next frame the device draws (under Robolectric, on a layout pass).
            start.views(game.casino).filterIsInstance<ViewRootForTest>().forEach { it.view.requestLayout() }
            start.waitFor(100) { null }
            return game.tiles(game.casino).map { start.texts(it).last() }
        }
        start.waitFor(10_000) { start.nodes(game.casino).firstOrNull { SemanticsActions.SetText in it.config } }

        start.type(game.casino, 0, "Diamond")
        assertEquals(listOf("Diamond Spins"), start.waitFor(5_000) { results().takeIf { it.isNotEmpty() } })
        start.type(game.casino, 0, "Poker")
        assertEquals(emptyList<String>(), start.waitFor(5_000) { results().takeIf { it.isEmpty() } })
        start.type(game.casino, 0, "DIAMOND")
        assertEquals(listOf("Diamond Spins"), start.waitFor(5_000) { results().takeIf { it.isNotEmpty() } })
    }
}
