package app.navigation7

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationStateTest {

    @Test
    fun startsOnTheFirstScreenOfTheFirstSectionWithOnlyThatSectionPending() {
        val state = NavigationState(linkedMapOf("details" to listOf("name", "address"), "account" to listOf("login")))

        assertEquals("details", state.currentSectionId)
        assertEquals("name", state.currentScreenId)
        assertEquals(ProgressState.Pending(0f), state.sectionStates["details"]?.value)
        assertEquals(ProgressState.Disabled, state.sectionStates["account"]?.value)
    }

    @Test
    fun emptyMapLeavesNoCurrentSectionOrScreen() {
        val state = NavigationState(emptyMap())

        assertEquals("", state.currentSectionId)
        assertEquals("", state.currentScreenId)
        assertEquals(0f, state.getProgress(), 0f)
    }

    @Test
    fun progressIsCompletedScreensOverTheCurrentSectionSize() {
        val state = NavigationState(linkedMapOf("details" to listOf("a", "b", "c", "d")))
        state.completedCount = 3

        assertEquals(0.75f, state.getProgress(), 0f)
    }
}
