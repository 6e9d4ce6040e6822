package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.dfg

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.data.model.CasinoSlideEntity
import app.data.model.GameEntity
import app.data.model.GameSize
import app.data.model.SectionEntity
import app.data.model.SectionLayout
import app.lobby.presentation.JackpotSubscriptionInputs
import app.offers.event.OfferEventMessage
import app.promotions.view.PromotionEntity
import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.JackpotType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The daily free game section: which view a player gets, and what the in-progress tile sends. */
@RunWith(RobolectricTestRunner::class)
class DfgSectionScreenTest {

    private class RecordingInputs : JackpotSubscriptionInputs {
        val calls = mutableListOf<String>()
        override fun onComplianceClick() {}
        override fun onMenuClick(index: Int, categoryId: String) {}
        override fun onBingoStreamStop(bingoStreamId: String) {}
        override fun onBingoStreamSubscribe(bingoStreamId: String) {}
        override fun onBannerClick(href: String, position: Int, bannerName: String?, isTracked: Boolean?) { calls += "banner($href,$position)" }
        override fun onPromotionClick(promotion: PromotionEntity, position: Int) {}
        override fun onGameClick(game: GameEntity, position: Int) { calls += "game(${game.title},$position)" }
        override fun onOfferClick(offerUrl: String) {}
        override fun subscribeJackpot(jackpotType: JackpotType, jackpotId: String) {}
        override fun unsubscribeJackpot(jackpotType: JackpotType, jackpotId: String) {}
        override fun onPause() { calls += "pause" }
        override fun onResume() { calls += "resume" }
        override fun onOfferEvent(message: OfferEventMessage) {}
        override fun onDismissLastPlayedGame() {}
        override fun lastPlayedGameBarResumeGameOnClick(gameName: String?, isDemo: Boolean) {}
        override fun onGameLaunched(gameName: String?) {}
    }

    private fun dfgGame(title: String, inProgress: Boolean, available: Boolean, playable: Boolean) = GameEntity.DfgGameEntity(
        title = title, name = title, evlaRia = null, size = GameSize(200f, 1), demoUrl = null, realUrl = null,
        representativeColor = null, fullImageUrl = null, isVisible = true, sectionTitle = null, sectionId = null, jackpot = null,
        dfgIcons = emptyList(), isInProgress = inProgress, isAvailable = available, mfgEarnedPicks = 3,
        shouldShowPlayButton = playable, daysLeftInCurrentMonth = 12, dfgWinners = null, formattedTimeUntilEndOfDay = "05:00:00",
    )

    private fun section(games: List<GameEntity>, loggedIn: Boolean, featureEnabled: Boolean) = SectionEntity.DFGSectionEntity(
        title = "Daily Free Game", sectionId = "dfg", entryId = null, name = "dfg", layout = SectionLayout.DefaultTile(true),
        columns = 1, href = null, games = mutableStateListOf(*games.toTypedArray()),
        slides = listOf(CasinoSlideEntity(link = "/dfg/info", name = "How to play")), style = null,
        loggedIn = loggedIn, isDfgFeatureEnabled = featureEnabled,
    )

    private lateinit var root: ViewRootForTest

    private fun show(entity: SectionEntity.DFGSectionEntity, inputs: JackpotSubscriptionInputs) {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SetDfgWrapper(entity, inputs, enabled = false, height = 320f) }
        repeat(10) {
            Snapshot.sendApplyNotifications()
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
        root = findRoot(activity.window.decorView)!!
    }

    private fun findRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findRoot(group.getChildAt(it)) } }

    private fun nodes(): List<SemanticsNode> = root.semanticsOwner.getAllSemanticsNodes(true)
    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    private fun allTexts() = nodes().flatMap { texts(it) }
    private fun clickables() = nodes().filter { SemanticsActions.OnClick in it.config }

    @Test
    fun loggedInWithoutTheFeatureGetsTheLoggedOutViewOfSlidesAndEveryGame() {
        val inputs = RecordingInputs()
        show(section(listOf(dfgGame("Pick", inProgress = true, available = false, playable = true)), loggedIn = true, featureEnabled = false), inputs)

        assertTrue(allTexts().contains("Daily Free Game"))
        // The slide tile first, then the game; the in-progress game still shows its pick details here.
        clickables().forEach { it.config[SemanticsActions.OnClick].action!!.invoke() }
        assertTrue(inputs.calls.toString(), inputs.calls.containsAll(listOf("banner(/dfg/info,0)", "game(Pick,0)")))
    }

    @Test
    fun oneGameInProgressShowsItsPicksWithoutSlidesAndBuysThroughTheGameClick() {
        val inputs = RecordingInputs()
        show(section(listOf(dfgGame("Pick", inProgress = true, available = false, playable = true)), loggedIn = true, featureEnabled = true), inputs)

        val texts = allTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("3 numbers requested", "12", "Buy ticket")))
        assertTrue(inputs.calls.none { it.startsWith("banner") })
        // A playable game runs no countdown; its buy label reports the game at position 0.
        assertTrue(inputs.calls.toString(), "resume" !in inputs.calls)
        clickables().single { texts(it).contains("Buy ticket") }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals("game(Pick,0)", inputs.calls.last())
    }

    @Test
    fun anUnplayableGameInProgressStartsTheCountdownAndShowsItsTimeLeft() {
        val inputs = RecordingInputs()
        show(section(listOf(dfgGame("Pick", inProgress = true, available = false, playable = false)), loggedIn = true, featureEnabled = true), inputs)

        assertTrue(inputs.calls.toString(), inputs.calls.contains("resume"))
        assertTrue(allTexts().toString(), allTexts().contains("Cost: 05:00:00"))
    }
}
