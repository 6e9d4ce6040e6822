/*
 * Lays out a six-cell OTP entry as a row of digit cells, each given the whole entered value, its
 * own index and the shared focus flag.
 */
package com.velnedex.ballybet.features.account.presentation.view.component.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

internal class OtpCodeTextFieldContent(private val value: String, private val focused: MutableState<Boolean>) {
    /**
     * Fixed cell count, so indices run 0 to 5 whatever the length of value.
     */
    private val length: Int = 6

    // The inner text field is not drawn; only the digit cells are shown.
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        Row(horizontalArrangement = Arrangement.SpaceBetween) {
            // Weight 1f with fill gives every cell an equal share of the row width.
            for (i in 0..<length) {
                OtpCodeDigitCell(
                    modifier = Modifier.weight(
                        weight = 1f,
                        fill = true,
                    ),
                    text = value,
                    index = i,
                    selected = focused.value,
                )
            }
        }
    }
}
