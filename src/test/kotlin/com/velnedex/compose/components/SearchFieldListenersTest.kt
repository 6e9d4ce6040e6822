package com.velnedex.compose.components

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchFieldListenersTest {
    @Test
    fun anEditOverTheLimitIsDroppedWholeAndZeroMeansNoLimit() {
        val query = mutableStateOf("abc")
        val seen = mutableListOf<String>()
        val limited = MaxLengthTextChangeListener(5, query) { seen += it.text }
        limited(TextFieldValue("abcdef"))
        assertEquals("abc", query.value)
        assertTrue(seen.isEmpty())
        limited(TextFieldValue("abcde"))
        assertEquals("abcde", query.value)

        val unlimited = MaxLengthTextChangeListener(0, query) { seen += it.text }
        unlimited(TextFieldValue("a much longer query"))
        assertEquals("a much longer query", query.value)
        assertEquals(listOf("abcde", "a much longer query"), seen)
    }

    private fun focus(focused: Boolean) = object : FocusState {
        override val isFocused = focused
        override val hasFocus = focused
        override val isCaptured = false
    }

    @Test
    fun gainingFocusActivatesTheSearchAndLosingItOnlyClearsTheFlag() {
        val active = mutableStateOf(false)
        var activations = 0
        val listener = SearchFocusListener(active) { activations++ }
        listener(focus(true))
        assertTrue(active.value)
        assertEquals(1, activations)
        listener(focus(false))
        assertFalse(active.value)
        assertEquals(1, activations)
    }
}
