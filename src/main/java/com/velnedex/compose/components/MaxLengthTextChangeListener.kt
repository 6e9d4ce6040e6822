package com.velnedex.compose.components

import Q.Z_2
import androidx.compose.ui.text.input.TextFieldValue

internal class MaxLengthTextChangeListener(
    private val maxLength: Int,
    private val queryText: Z_2<String>,
    private val onValueChange: (TextFieldValue) -> Unit
) : (TextFieldValue) -> Unit {
    override fun invoke(changedValue: TextFieldValue) {
        // A maxLength of 0 means no limit. An over-long edit is dropped whole: for example, with
        // maxLength 5 a pasted "abcdef" leaves queryText and the caller unchanged.
        if ((maxLength != 0 && changedValue.a.a.length <= maxLength) || maxLength == 0) {
            queryText.value = changedValue.a.a
            onValueChange(changedValue)
        }
    }
}
