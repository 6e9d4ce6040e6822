/*
 * Function object that calls OtpCodeTextField again with the captured value and change callback,
 * passing the stored changed flags with the lowest bit set.
 */
package com.velnedex.ballybet.features.account.presentation.view.component.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class OtpCodeTextFieldLambda(
    private val changed: Int,
    private val value: String,
    private val onValueChange: (String) -> Unit,
): (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        OtpCodeTextField(value, onValueChange, composer, updateChangedFlags(changed or 1))
    }
}
