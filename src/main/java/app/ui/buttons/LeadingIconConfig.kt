package app.ui.buttons

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

/**
 * Icon drawn in its own box before a text field's input, with its content description and tint.
 */
data class LeadingIconConfig(
    @param:DrawableRes val iconRes: Int,
    @param:StringRes val contentDescriptionRes: Int,
    val tint: Color
)
