package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.bingo2.BingoInformation
import app.data.model.GameEntity
import app.data.model.GameSize
import app.lobby.presentation.JackpotSubscriptionInputs
import app.offers.event.OfferEventMessage
import app.promotions.view.PromotionEntity
import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.JackpotType
import games.jackpot.RegularJackpot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The lobby's game grid: which tile each game gets, and what its taps and effects send. */
@RunWith(RobolectricTestRunner::class)
class CasinoGamesScreenTest {

    private class RecordingInputs : JackpotSubscriptionInputs {
        val calls = mutableListOf<String>()
        override fun onComplianceClick() { calls += "compliance" }
        override fun onMenuClick(index: Int, categoryId: String) { calls += "menu($index)" }
        override fun onBingoStreamStop(bingoStreamId: String) { calls += "bingoStop($bingoStreamId)" }
        override fun onBingoStreamSubscribe(bingoStreamId: String) { calls += "bingoSubscribe($bingoStreamId)" }
        override fun onBannerClick(href: String, position: Int, bannerName: String?, isTracked: Boolean?) { calls += "banner($href)" }
        override fun onPromotionClick(promotion: PromotionEntity, position: Int) { calls += "promotion($position)" }
        override fun onGameClick(game: GameEntity, position: Int) { calls += "game(${game.title},$position)" }
        override fun onOfferClick(offerUrl: String) { calls += "offer($offerUrl)" }
        override fun subscribeJackpot(jackpotType: JackpotType, jackpotId: String) { calls += "jackpot($jackpotType,$jackpotId)" }
        override fun unsubscribeJackpot(jackpotType: JackpotType, jackpotId: String) { calls += "unjackpot($jackpotType,$jackpotId)" }
        override fun onPause() { calls += "pause" }
        override fun onResume() { calls += "resume" }
        override fun onOfferEvent(message: OfferEventMessage) { calls += "offerEvent" }
        override fun onDismissLastPlayedGame() { calls += "dismissLastPlayed" }
        override fun lastPlayedGameBarResumeGameOnClick(gameName: String?, isDemo: Boolean) { calls += "resumeGame($gameName)" }
        override fun onGameLaunched(gameName: String?) { calls += "launched($gameName)" }
    }

    private fun casinoGame(title: String, visible: Boolean = true, jackpot: RegularJackpot? = null) = GameEntity.CasinoGameEntity(
        title = title, name = title, size = GameSize(150f, 1), isVisible = visible, isVisibleInSearch = true, jackpot = jackpot,
    )

    private val bingoGame = GameEntity.BingoGameEntity(
        title = "Bingo Hall", name = "bingo-hall", evlaRia = null, size = GameSize(150f, 1), demoUrl = null, realUrl = null,
        representativeColor = null, fullImageUrl = null, isVisible = true, sectionTitle = null, sectionId = null, jackpot = null,
        bingoInformation = BingoInformation(
            formattedPrizeValue = "£50", formattedJackpotValue = "£1,000", formattedRemainingTime = "02:00",
            formattedCostPerTicket = "10p", numberOfPlayers = "12", backgroundColor = "rgb(10, 20, 30)",
            isSuperJackpot = true, isProgressiveJackpot = false, bingoStreamId = "stream-7",
        ),
    )

    private lateinit var root: ViewRootForTest

    private fun show(games: List<GameEntity>, inputs: JackpotSubscriptionInputs, bingoInputs: JackpotSubscriptionInputs?) {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CasinoGamesComponent(
                games = games, gameInputs = inputs, gameSpacing = 160f, gameIndexOffset = 3, bingoGameInputs = bingoInputs,
            )
        }
        repeat(10) {
            Snapshot.sendApplyNotifications()
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
        root = findRoot(activity.window.decorView)!!
    }

    private fun findRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findRoot(group.getChildAt(it)) } }

    private fun nodes(): List<SemanticsNode> = root.semanticsOwner.getAllSemanticsNodes(true)
    private fun texts() = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    private fun clickables() = nodes().filter { SemanticsActions.OnClick in it.config }

    @Test
    fun casinoTilesReportTheirGridPositionAndSubscribeTheirJackpot() {
        val inputs = RecordingInputs()
        show(
            listOf(casinoGame("Hidden", visible = false), casinoGame("Starburst", jackpot = RegularJackpot("£9,999", "Daily")), casinoGame("Rainbow")),
            inputs, bingoInputs = null,
        )

        assertTrue(texts().toString(), texts().contains("£9,999"))
        assertEquals(listOf("jackpot(REGULAR,Daily)"), inputs.calls)
        // The invisible game draws nothing, so the two taps reach the visible games, at their index plus the offset.
        val taps = clickables()
        assertEquals(2, taps.size)
        taps.forEach { it.config[SemanticsActions.OnClick].action!!.invoke() }
        assertEquals(listOf("jackpot(REGULAR,Daily)", "game(Starburst,4)", "game(Rainbow,5)"), inputs.calls)
    }

    @Test
    fun bingoTileNeedsTheBingoInputsAndThenSubscribesToItsStream() {
        val gameInputs = RecordingInputs()
        show(listOf(bingoGame), gameInputs, bingoInputs = null)
        assertTrue(clickables().isEmpty())
        assertTrue(gameInputs.calls.isEmpty())

        val bingoInputs = RecordingInputs()
        show(listOf(bingoGame), gameInputs, bingoInputs)
        assertEquals(listOf("bingoSubscribe(stream-7)"), bingoInputs.calls)
        // The short card shows the bingo details; a super jackpot shows as the winner row with the jackpot value.
        assertTrue(texts().toString(), texts().containsAll(listOf("02:00", "12", "10p", "Prize £50", "Winner: £1,000")))
        clickables().single().config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf("bingoSubscribe(stream-7)", "game(Bingo Hall,3)"), bingoInputs.calls)
        assertTrue(gameInputs.calls.isEmpty())
    }
}
