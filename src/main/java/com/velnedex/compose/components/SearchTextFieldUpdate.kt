/*
 * Holds every argument of one SearchTextField call and replays that call with whatever composer it
 * receives. This lets the same field be drawn again without rebuilding its inputs.
 */
package com.velnedex.compose.components

import H.m_2
import N0.O_2
import Q.o0_2
import app.ui.buttons.TrailingIconConfig
import androidx.compose.runtime.a_2
import androidx.compose.ui.c_2
import androidx.compose.ui.text.input.TextFieldValue

internal class SearchTextFieldUpdate(
    private val placeholder: String,
    private val modifier: c_2,
    private val maxLines: Int,
    private val minLines: Int,
    private val textStyle: O_2,
    private val state: TrailingIconConfig?,
    private val textColor: Long,
    private val inputType: Int,
    private val keyboardOptions: m_2,
    private val onValueChange: (TextFieldValue) -> Unit,
    private val onClick: () -> Unit,
    private val backgroundColor: Long,
    private val changedFlags: Int,
    private val changedFlags1: Int,
    ) : (a_2, Int) -> Unit {
    /**
     * The second parameter is ignored. The stored changedFlags get their lowest bit set before
     * o0_2.a, so 4 goes in as 5, while changedFlags1 reaches o0_2.a unchanged.
     */
    override fun invoke(composer: a_2, unused: Int) {
        val i0 = o0_2.a(changedFlags or 1)
        val i1 = o0_2.a(changedFlags1)
        SearchTextField(
            placeholder,
            modifier,
            maxLines,
            minLines,
            textStyle,
            state,
            textColor,
            inputType,
            keyboardOptions,
            onValueChange,
            onClick,
            backgroundColor,
            composer,
            i0,
            i1,
        )
    }
}
