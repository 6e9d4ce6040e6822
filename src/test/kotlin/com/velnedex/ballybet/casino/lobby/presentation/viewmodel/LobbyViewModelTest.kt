package com.velnedex.ballybet.casino.lobby.presentation.viewmodel

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.data.model.SectionEntity
import app.home.MediaPlayerState
import app.home.MenuState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/**
 * The lobby view model fed from the backend stand-in, through the lobby repository, the section
 * mappers, the section manager and its holder.
 */
@RunWith(RobolectricTestRunner::class)
class LobbyViewModelTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    /** Runs the main looper until [done] holds (the network answers on other threads). */
    private fun idleUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The scope of a screen that is shown (resumed), as the lobby's fragment gives it. */
    private fun resumedScope() = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }.apply { registry.currentState = Lifecycle.State.RESUMED }.lifecycleScope

    @Test
    fun theLobbyOpensOnItsCategoryWithTheStandInsGamesAndKeepsThemWhenAFetchFails() {
        val scope = resumedScope()

        val lobby = LobbyFixture(backend, scope)
        val viewModel = lobby.viewModel
        val holder = lobby.holder
        viewModel.init("table")
        idleUntil { viewModel.sectionsState.value is MediaPlayerState.Main }

        val menu = viewModel.menuState.value as MenuState.Main
        assertEquals(listOf("featured", "table", "bingo"), menu.menuItems.map { it.id })
        assertEquals(1, menu.activeIndex)
        val loaded = viewModel.sectionsState.value as MediaPlayerState.Main
        val table = loaded.data.single() as SectionEntity.GamesWrapperEntity
        assertEquals("table", table.sectionId)
        assertEquals(listOf("Gold Blackjack", "Lucky Roulette"), table.games.map { it.title })
        assertEquals(listOf("${backend.baseUrl}games/gold-blackjack/real", "${backend.baseUrl}games/lucky-roulette/real"),
            table.games.map { it.realUrl })

        viewModel.onMenuClick(0, "featured")
        idleUntil { viewModel.sectionsState.value is MediaPlayerState.Main }
        val featured = (viewModel.sectionsState.value as MediaPlayerState.Main).data.single() as SectionEntity.GamesWrapperEntity
        assertEquals(listOf("Rainbow Riches", "Diamond Spins"), featured.games.map { it.title })
        assertEquals("featured", viewModel.selectedCategoryId.value)

        // With the backend gone, the next category's fetch fails: the lobby stays unavailable
        // rather than showing another category's games, and the holder keeps the sections it had.
        backend.close()
        viewModel.onMenuClick(1, "table")
        idleUntil(timeoutMillis = 1_000) { false }
        assertTrue(viewModel.sectionsState.value is MediaPlayerState.Unavailable)
        assertEquals(listOf("featured"), holder.sections.map { it.sectionId })
    }

    @Test
    fun aPersonalisedLobbyOpenedLoggedInLoadsOnlyTheHomepage() {
        val lobby = LobbyFixture(backend, resumedScope(), personalised = true, loggedIn = true)
        lobby.viewModel.init("table")
        idleUntil { lobby.viewModel.sectionsState.value is MediaPlayerState.Main }

        // The login reload asks for the homepage alone, not the starting section as well.
        assertEquals(1, lobby.menuFetches)
        assertEquals("homepage", lobby.viewModel.selectedCategoryId.value)
        assertEquals(0, (lobby.viewModel.menuState.value as MenuState.Main).activeIndex)
    }
}
