package com.velnedex.ballybet.ui.features.main.view.soldavan.components

import android.content.Context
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
import app.menu.SoldaVanConfiguration
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty
import com.velnedex.ballybet.ui.features.main.view.soldavan.models.SoldaVanEventType
import events.SoldaVanEventHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import soldavan.SoldaVanState
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SoldaVanMenuScreenTest {

    private class RecordingHandler : SoldaVanEventHandler {
        val calls = mutableListOf<String>()
        override fun openRelativeUrl(context: Context, relativeUrl: String, isExternal: Boolean) { calls += "open($relativeUrl)" }
        override fun trackEvent(eventName: FireBaseEventProperty.EventName, eventLabel: FireBaseEventProperty.Label) { calls += "track($eventName)" }
        override fun trackMenuItem(eventTitle: String) { calls += "trackMenu($eventTitle)" }
        override fun handleEvent(context: Context, type: SoldaVanEventType, isExternal: Boolean, url: String?) { calls += "event($type)" }
    }

    private val icon = File.createTempFile("menu", ".png").apply {
        writeBytes(File("src/main/res/drawable/bally_bucks_title_icon.png").readBytes())
    }

    private fun waitFor(ready: () -> Boolean) {
        repeat(1000) {
            if (ready()) return
            Thread.sleep(20)
            Snapshot.sendApplyNotifications()
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
    }

    private val configuration = SoldaVanConfiguration(null, "Welcome", emptyList(), false)

    private lateinit var root: ViewRootForTest
    private fun show(handler: SoldaVanEventHandler, state: SoldaVanState, rewardBucks: Boolean = false) {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            BallySoldaVanMenu(state, handler, icon.absolutePath, null, isComboEnabled = false, isRewardBuckEnabled = rewardBucks, configuration = configuration)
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

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    private fun clickables() = nodes().filter { SemanticsActions.OnClick in it.config }

    private fun tap(label: String) {
        clickables().single { texts(it).any { t -> t.equals(label, ignoreCase = true) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }
    private fun allTexts() = nodes().flatMap { texts(it) }

    @Test
    fun loggedOutHeaderDispatchesLoginJoinAndTheHamburgerPlaysResponsibly() {
        val handler = RecordingHandler()
        show(handler, SoldaVanState.SoldaVanLoggedOutState(lastLoggedIn = null, isSingleState = true))

        assertTrue(allTexts().contains("WELCOME"))
        tap("Log in")
        tap("Join now")
        // The back row's label is an image source: a real PNG so it draws, then its click is the only one without text.
        waitFor { clickables().any { texts(it).isEmpty() } }
        clickables().single { texts(it).isEmpty() }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf("event(MY_DETAILS)", "event(REGISTRATION)", "event(PAY_VIA_BANK_TRANSFER)"), handler.calls)
    }

    @Test
    fun loggedInHeaderShowsBalanceAndGroupedPointsAndRoutesTheirClicks() {
        val handler = RecordingHandler()
        val state = SoldaVanState.SoldaVanLoggedInState(
            depositAmount = "£12.50", withdrawAmount = "£1.00", bonusEnabled = true, displayName = "Ann",
            rewardsPoints = 1234, isShowInSessionNotifications = false, timeOnline = "", currentTime = "",
            realBalance = "£11.50", isSingleState = true, isRewardsEnabled = true, isOptedIn = true,
        )
        show(handler, state, rewardBucks = true)

        val texts = allTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("ANN", "£12.50", "1,234")))
        assertTrue(texts.none { it.contains("WELCOME") })
        tap("£12.50")
        tap("1,234")
        assertEquals(
            listOf("event(ADD_BALANCE)", "track(CLICK_DEPOSIT_AND_BALANCE)", "event(OPEN_BALLYBUCKS_REWARD)"),
            handler.calls,
        )
    }
}
