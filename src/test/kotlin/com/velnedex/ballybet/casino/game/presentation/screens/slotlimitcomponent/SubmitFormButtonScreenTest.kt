package com.velnedex.ballybet.casino.game.presentation.screens.slotlimitcomponent

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.append.SlotLimitRequest
import app.garririo.limits.SelectedSlotLimitMenuOption
import app.ingame.SubmissionState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import viewmodel.SlotLimitViewModelInputs
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SubmitFormButtonScreenTest {
    private val submitted = mutableListOf<SlotLimitRequest>()
    private val inputs = object : SlotLimitViewModelInputs {
        override fun submit(request: SlotLimitRequest) {
            submitted += request
        }
        override fun onDepositClicked() = Unit
        override fun onSlotLimitTextChanged(text: String) = Unit
        override fun onSlotLimitScreenDismissed() = Unit
        override fun onRgLogoClick() = Unit
    }
    private val submission = mutableStateOf<SubmissionState?>(null)
    private var dismissed = 0
    private var formErrors = 0
    private val submissionErrors = mutableListOf<String>()
    private lateinit var root: ViewRootForTest

    private fun show(selected: SelectedSlotLimitMenuOption) {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            SubmitFormButton(
                onDismissRequest = { dismissed++ },
                viewModelInputs = inputs,
                submissionState = submission.value,
                selectedMenuOptions = selected,
                showFormError = { formErrors++ },
                showSubmissionError = { submissionErrors += it },
            )
        }
        settle()
        root = findRoot(activity.window.decorView)!!
    }

    private fun settle() = repeat(10) {
        Snapshot.sendApplyNotifications()
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
    }

    private fun findRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findRoot(group.getChildAt(it)) } }

    private fun button() = root.semanticsOwner.getAllSemanticsNodes(true).single { SemanticsActions.OnClick in it.config }

    private fun enabled() = SemanticsProperties.Disabled !in button().config

    private fun tap() {
        button().config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @Test
    fun aFormWithoutASpendLimitShowsTheFormErrorAndSubmitsNothing() {
        show(SelectedSlotLimitMenuOption(selectedTimeLimit = "30", selectedSpendLimit = "", selectedRestrictionPeriod = "day"))

        tap()

        assertEquals(1, formErrors)
        assertTrue(submitted.isEmpty())
        assertTrue(enabled())
    }

    @Test
    fun aCompleteFormIsSubmittedOnceAndTheResultDecidesWhatFollows() {
        show(SelectedSlotLimitMenuOption(selectedTimeLimit = "30", selectedSpendLimit = "25.5", selectedRestrictionPeriod = "day"))

        tap()
        assertEquals(listOf(SlotLimitRequest(1, "day", 25.5, 30, 60)), submitted)
        // Disabled until the result arrives.
        assertFalse(enabled())

        submission.value = SubmissionState(isSubmissionSuccess = false)
        settle()
        assertTrue(enabled())
        assertEquals("Your limits could not be saved. Please try again.", submissionErrors.last())
        assertEquals(0, dismissed)

        submission.value = SubmissionState(isSubmissionSuccess = true)
        settle()
        assertTrue(dismissed > 0)
    }
}
