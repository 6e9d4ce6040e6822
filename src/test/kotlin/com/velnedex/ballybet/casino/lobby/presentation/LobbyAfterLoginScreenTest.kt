package com.velnedex.ballybet.casino.lobby.presentation

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.BackendStandIn
import start.PlayedGame
import start.StartedApp

/** The lobby after logging in: it reloads its sections from the lobby cache and shows its games again, untouched. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LobbyAfterLoginScreenTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    @Test
    fun afterLoggingInTheLobbyShowsItsGamesAgainWithoutATap() {
        val lobby = PlayedGame(StartedApp(backend))
        lobby.start.logIn(lobby.casino)
        // The login turns the lobby to its loader, then back to the home page's featured games.
        val games = lobby.start.waitFor(10_000) { lobby.tiles(lobby.casino).takeIf { it.isNotEmpty() } }
        assertEquals(2, games?.size)
    }
}
