/*
 * Filters text edits by length. An accepted edit is written to queryText and then forwarded to
 * onValueChange, while a rejected edit is dropped without any call.
 */
package com.velnedex.compose.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class MaxLengthTextChangeListener(
    private val maxLength: Int,
    private val queryText: MutableState<String>,
    private val onValueChange: (TextFieldValue) -> Unit
) : (TextFieldValue) -> Unit {
    override fun invoke(changedValue: TextFieldValue) {
        // A maxLength of 0 means no limit. With a maxLength of 5, a 6-character edit is ignored
        // and a 5-character edit passes.
        if ((maxLength != 0 && changedValue.text.length <= maxLength) || maxLength == 0) {
            queryText.value = changedValue.text
            onValueChange(changedValue)
        }
    }
}
