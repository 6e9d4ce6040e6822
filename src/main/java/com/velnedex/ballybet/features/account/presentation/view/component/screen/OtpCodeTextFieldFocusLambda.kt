/*
 * Focus callback that copies the current focus state into the shared focused state on every focus
 * change.
 */
package com.velnedex.ballybet.features.account.presentation.view.component.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class OtpCodeTextFieldFocusLambda(private val focused: MutableState<Boolean>): (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        focused.value = it.isFocused
    }
}
