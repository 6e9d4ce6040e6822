package app.ui.buttons

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Icon drawn before a button's label, with its content description.
 */
data class ButtonIconConfig(
    @param:DrawableRes val iconRes: Int,
    @param:StringRes val descriptionRes: Int
)
