package com.velnedex.compose.models.dialog.button

/**
 * How a dialog turns its primary, secondary and tertiary buttons into variants
 * (DialogButtonLayouts.buildButtons). The screens name each style by the variants it gives.
 */
enum class DialogButtonLayoutStyle {
    PRIMARY_BUTTON_TOP,
    PRIMARY_BUTTON_BOTTOM,
    PRIMARY_BUTTON_RIGHT,
    TRIPLE_BUTTONS,
    DELINKED_BUTTONS;

    companion object {
        val PrimarySecondaryUnderlined = PRIMARY_BUTTON_TOP
        val SecondaryPrimaryUnderlined = PRIMARY_BUTTON_BOTTOM
        val SecondarySecondaryPrimary = PRIMARY_BUTTON_RIGHT
        val PrimaryPrimarySecondary = TRIPLE_BUTTONS
        val PrimaryBorderlessBorderless = DELINKED_BUTTONS
    }
}
