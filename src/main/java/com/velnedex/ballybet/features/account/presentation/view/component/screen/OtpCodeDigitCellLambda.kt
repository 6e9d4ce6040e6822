/*
 * Function object that composes one OTP digit cell from its captured arguments, ignoring the int
 * it receives and passing the stored changed flags with the lowest bit set.
 */
package com.velnedex.ballybet.features.account.presentation.view.component.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class OtpCodeDigitCellLambda(
    private val modifier: Modifier,
    private val text: String,
    private val index: Int,
    private val selected: Boolean,
    private val changed: Int
): (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        OtpCodeDigitCell(modifier, text, index, selected, composer, updateChangedFlags(changed or 1))
    }
}
