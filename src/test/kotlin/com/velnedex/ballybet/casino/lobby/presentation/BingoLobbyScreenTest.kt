package com.velnedex.ballybet.casino.lobby.presentation

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.velnedex.ballybet.R
import com.velnedex.ballybet.casino.shared.presentation.navigation.model.CasinoNavigationArgument
import com.velnedex.ballybet.ui.features.casino.view.CasinoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.BackendStandIn
import start.StartedApp

/**
 * The lobby's bingo category from the start, logged in with bingo on: the app's own bingo socket subscribes to the
 * venture's lobby; the category shows a banner, the member's daily free game with its picks and the bingo rooms' tiles
 * with what the bingo server sends, a room's new players as it sends them. The daily free game and a room open their
 * game's info, the banner the promotions (the vault's tab).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BingoLobbyScreenTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    @Test
    fun theBingoCategoryShowsItsBannerTheMembersDailyFreeGameAndTheBingoServersRoomsAndEachLeadsOn() {
        val start = StartedApp(backend)
        val casino = start.launch { it is CasinoActivity && "LOG IN" in start.screenTexts(it) } as CasinoActivity
        start.logIn(casino)
        assertEquals(listOf("/bingo/lobby/25"), start.waitFor(20_000) { backend.bingo.subscribed.takeIf { it.isNotEmpty() } })

        val canvas = Canvas(Bitmap.createBitmap(casino.window.decorView.width, casino.window.decorView.height, Bitmap.Config.ARGB_8888))
        // The lobby's list lays out what it shows as it is drawn.
        fun node(text: String) = start.waitFor(20_000) {
            casino.window.decorView.draw(canvas)
            start.nodes(casino).firstOrNull { text in start.texts(it) }
        }!!
        fun click(node: SemanticsNode) = node.config[SemanticsActions.OnClick].action!!().also { start.waitFor(1_000) { null } }
        fun scrollTo(section: Int) = start.nodes(casino).first { SemanticsProperties.VerticalScrollAxisRange in it.config }
            .config[SemanticsActions.ScrollToIndex].action!!(section)
        fun gameInfo(): Any? {
            assertEquals(R.id.casino_game_info_fragment, casino.navController.currentDestination?.id)
            return casino.navController.currentBackStackEntry?.arguments?.get("game_name_key").also { casino.onBackPressedDispatcher.onBackPressed() }
        }
        // A category is its icon, a button above its name.
        node("Bingo").let { name -> click(start.nodes(casino).last { SemanticsActions.OnClick in it.config &&
            it.boundsInRoot.bottom < name.boundsInRoot.top && it.boundsInRoot.left < name.boundsInRoot.right && it.boundsInRoot.right > name.boundsInRoot.left }) }

        // The member's daily free game, in progress with its picks: its tile opens the game's info.
        node("Bingo nights")
        click(node("3 numbers requested"))
        assertEquals(CasinoNavigationArgument.GameInformation("lucky-picks"), gameInfo())

        // The rooms as the bingo server sends them (after each tile's countdown: players, card price, prizes, jackpot).
        scrollTo(3)
        assertEquals(listOf("12", "10¢", "Prize $25.00", "Winner: $500.00"), start.texts(node("Prize $25.00")).subList(1, 5))
        backend.bingo.rooms[0].players = 20
        click(node("20"))
        assertEquals(CasinoNavigationArgument.GameInformation("bingo-90-ball"), gameInfo())

        // The banner's slide leads to its link, the promotions: with the vault on, the vault's tab holds them.
        scrollTo(1)
        val banner = node("Bingo nights")
        click(start.nodes(casino).first { SemanticsActions.OnClick in it.config && start.texts(it).isEmpty() && it.boundsInRoot.top >= banner.boundsInRoot.bottom })
        assertEquals(R.id.casino_vault_fragment, start.waitFor(5_000) { casino.navController.currentDestination?.id?.takeIf { it == R.id.casino_vault_fragment } })
    }
}
