/*
 * Describes one dialog button; height and countdown default to zero.
 */
package app.dialog

import androidx.compose.ui.unit.Dp

data class DialogButton(
    val title: String,
    val minHeight: Dp = Dp(0f),
    val countDown: Int = 0,
    val action: (() -> Unit)?
)
