package com.velnedex.compose.components.switcher

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.performClick
import model.SwitchOption
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitcherTest {
    @get:Rule
    val compose = createComposeRule()

    private val options = listOf(
        SwitchOption("Email", "email", mutableStateOf(true)),
        SwitchOption("SMS", "sms"),
        SwitchOption("Post", "post"),
    )

    private fun checked() = options.map { it.checked.value }

    @Test
    fun selectAllSetsEveryOptionAndAnOptionTurnedOffClearsSelectAll() {
        compose.setContent { Switcher(Modifier, showHeader = true, options = options) }
        val switches = compose.onAllNodes(isToggleable())

        switches[0].performClick()
        compose.waitForIdle()
        assertEquals(listOf(true, true, true), checked())

        switches[2].performClick()
        compose.waitForIdle()
        assertEquals(listOf(true, false, true), checked())
        switches[0].assertIsOff()

        switches[2].performClick()
        compose.waitForIdle()
        switches[0].assertIsOn()
    }

    @Test
    fun withoutTheHeaderOnlyTheOptionsAreShown() {
        compose.setContent { Switcher(Modifier, showHeader = false, options = options) }
        compose.onAllNodes(isToggleable()).assertCountEquals(3)
        compose.onAllNodes(isToggleable())[1].performClick()
        compose.waitForIdle()
        assertEquals(listOf(true, true, false), checked())
    }
}
