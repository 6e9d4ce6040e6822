package com.velnedex.ballybet.casino.game.presentation.screens.slotlimitcomponent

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
import app.append.SlotLimitRequest
import app.currency.model.SlotLimitMenuOptionData
import app.currency.model.SlotLimitOptions
import app.ingame.SessionLimitType
import app.ingame.SpanishSessionLimitState
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import slotlimit.SlotLimitUiState
import slotlimit.SlotLimitViewModelOutput
import viewmodel.SlotLimitViewModelInputs
import java.util.concurrent.TimeUnit

/** The slot-limit screen drawn from its view model's output: which layout and which choices it offers. */
@RunWith(RobolectricTestRunner::class)
class SlotLimitScreenTest {
    private val calls = mutableListOf<String>()
    private val submitted = mutableListOf<SlotLimitRequest>()
    private val inputs = object : SlotLimitViewModelInputs {
        override fun submit(request: SlotLimitRequest) { submitted += request }
        override fun onDepositClicked() { calls += "deposit" }
        override fun onSlotLimitTextChanged(text: String) { calls += "link $text" }
        override fun onSlotLimitScreenDismissed() { calls += "dismissed" }
        override fun onRgLogoClick() { calls += "rg logo" }
    }
    private val options = SlotLimitOptions(
        spendingLimitOptions = listOf(SlotLimitMenuOptionData("50", "50")),
        timeLimitOptions = listOf(SlotLimitMenuOptionData("60", "60")),
        restrictionPeriodOptions = listOf(SlotLimitMenuOptionData("1 day", "1")),
    )
    private lateinit var root: ViewRootForTest

    private fun show(state: SpanishSessionLimitState) {
        val output = object : SlotLimitViewModelOutput {
            override fun isReady() = true
            override val spanishSessionLimitState = MutableStateFlow(state)
            override val uiState = MutableStateFlow<SlotLimitUiState>(SlotLimitUiState.Loaded(options))
            override val labels: Map<String, String>? = null
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SlotLimitScreen(output, inputs, onCloseClick = { calls += "close" }) }
        settle()
        root = findRoot(activity.window.decorView)!!
    }

    private fun settle() = repeat(10) {
        Snapshot.sendApplyNotifications()
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
    }

    private fun findRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findRoot(group.getChildAt(it)) } }

    private fun nodes() = root.semanticsOwner.getAllSemanticsNodes(true)

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }.orEmpty()

    private fun texts() = nodes().map { it.text() }.filter { it.isNotEmpty() }

    /** Taps the clickable node that holds [text] (itself or as its merged content). */
    private fun tap(text: String) {
        nodes().first { SemanticsActions.OnClick in it.config && it.text().contains(text) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @Test
    fun theFormOffersTimeAndSpendingAndMarksThemRequiredOnAnEmptySave() {
        show(SpanishSessionLimitState(showSpanishSessionLimit = true, sessionLimitType = SessionLimitType.NotSet))

        val shown = texts()
        assertTrue(shown.contains("Set session restrictions"))
        assertTrue(shown.containsAll(listOf("Time limit", "Spending limit", "Restriction")))
        // The restriction period is optional and folded away until its header is opened.
        assertFalse(shown.contains("Restriction period"))
        tap("Restriction")
        assertTrue(texts().contains("Restriction period"))

        tap("SAVE")
        // Both required fields (not the optional restriction) now show the error, and nothing was sent.
        assertEquals(2, texts().count { it == "Required" })
        assertTrue(submitted.isEmpty())
    }

    @Test
    fun anExistingLimitIsEditedWithTheWarningShown() {
        show(SpanishSessionLimitState(showSpanishSessionLimit = true, sessionLimitType = SessionLimitType.Active))

        assertTrue(texts().containsAll(listOf("Edit session restrictions", "Session restrictions are set")))
    }

    @Test
    fun theDepositLayoutOffersHomeAndDepositInsteadOfTheForm() {
        show(SpanishSessionLimitState(showSpanishSessionLimit = true, sessionLimitType = SessionLimitType.Deposit))

        assertFalse(texts().contains("Time limit"))
        tap("Deposit")
        tap("Back to home")
        assertEquals(listOf("deposit", "close"), calls)
    }
}
