/*
 * Turns up to three DialogButton inputs into styled DialogButtonVariant values, choosing each
 * one's look from a DialogButtonLayoutStyle. The style only decides which variant each input
 * becomes; the result always keeps the input order primary, secondary, tertiary and leaves out any
 * null input. The countDown value is carried over only when an input becomes a Primary variant,
 * and it is dropped for every other variant.
 */
package app.dialog

import com.velnedex.compose.models.dialog.button.DialogButtonLayoutStyle

object DialogButtonLayouts {
    /**
     * Converts the given DialogButtons and style into a list of DialogButtonVariants.
     * @param primaryButton The primary button.
     * @param secondaryButton The secondary button.
     * @param tertiaryButton The tertiary button.
     * @param buttonLayoutStyle The style of button layout.
     * @return A list of DialogButtonVariants.
     */
    fun buildButtons(
        primaryButton: DialogButton?,
        secondaryButton: DialogButton?,
        tertiaryButton: DialogButton?,
        buttonLayoutStyle: DialogButtonLayoutStyle
    ): ArrayList<DialogButtonVariant> {
        // A new list is built on each call, so callers may change it freely.
        val buttons: ArrayList<DialogButtonVariant> = ArrayList()
        // Every branch appends in the same order, so list positions follow the parameter order
        // rather than visual emphasis, and the list can hold zero to three entries.
        when (buttonLayoutStyle) {
            // primary becomes Primary, secondary becomes Secondary and tertiary becomes
            // UnderlinedText; for example, passing only primary and tertiary gives [Primary,
            // UnderlinedText].
            DialogButtonLayoutStyle.PRIMARY_BUTTON_TOP -> {
                if (primaryButton != null) {
                    buttons += DialogButtonVariant.Primary(
                        primaryButton.title,
                        primaryButton.minHeight,
                        primaryButton.countDown,
                        primaryButton.action
                    )
                }
                if (secondaryButton != null) {
                    buttons += DialogButtonVariant.Secondary(
                        secondaryButton.title,
                        secondaryButton.minHeight,
                        secondaryButton.action
                    )
                }
                if (tertiaryButton != null) {
                    buttons += DialogButtonVariant.UnderlinedText(
                        tertiaryButton.title,
                        tertiaryButton.minHeight,
                        tertiaryButton.action
                    )
                }
            }

            // The first two roles swap: primaryButton is shown as Secondary and loses its
            // countDown, while secondaryButton becomes the Primary variant and keeps its own
            // countDown.
            DialogButtonLayoutStyle.PRIMARY_BUTTON_BOTTOM -> {
                if (primaryButton != null) {
                    buttons += DialogButtonVariant.Secondary(
                        primaryButton.title,
                        primaryButton.minHeight,
                        primaryButton.action
                    )
                }
                if (secondaryButton != null) {
                    buttons += DialogButtonVariant.Primary(
                        secondaryButton.title,
                        secondaryButton.minHeight,
                        secondaryButton.countDown,
                        secondaryButton.action
                    )
                }
                if (tertiaryButton != null) {
                    buttons += DialogButtonVariant.UnderlinedText(
                        tertiaryButton.title,
                        tertiaryButton.minHeight,
                        tertiaryButton.action
                    )
                }
            }

            // The first two inputs both become Secondary, and tertiaryButton is the only Primary,
            // keeping its countDown; for example, three inputs give [Secondary, Secondary,
            // Primary].
            DialogButtonLayoutStyle.PRIMARY_BUTTON_RIGHT -> {
                if (primaryButton != null) {
                    buttons += DialogButtonVariant.Secondary(
                        primaryButton.title,
                        primaryButton.minHeight,
                        primaryButton.action
                    )
                }
                if (secondaryButton != null) {
                    buttons += DialogButtonVariant.Secondary(
                        secondaryButton.title,
                        secondaryButton.minHeight,
                        secondaryButton.action
                    )
                }
                if (tertiaryButton != null) {
                    buttons += DialogButtonVariant.Primary(
                        tertiaryButton.title,
                        tertiaryButton.minHeight,
                        tertiaryButton.countDown,
                        tertiaryButton.action
                    )
                }
            }

            // Two Primary variants are produced, each keeping its own countDown, and the tertiary
            // input becomes Secondary.
            DialogButtonLayoutStyle.TRIPLE_BUTTONS -> {
                if (primaryButton != null) {
                    buttons += DialogButtonVariant.Primary(
                        primaryButton.title,
                        primaryButton.minHeight,
                        primaryButton.countDown,
                        primaryButton.action
                    )
                }
                if (secondaryButton != null) {
                    buttons += DialogButtonVariant.Primary(
                        secondaryButton.title,
                        secondaryButton.minHeight,
                        secondaryButton.countDown,
                        secondaryButton.action
                    )
                }
                if (tertiaryButton != null) {
                    buttons += DialogButtonVariant.Secondary(
                        tertiaryButton.title,
                        tertiaryButton.minHeight,
                        tertiaryButton.action
                    )
                }
            }

            // Only primaryButton gets the Primary look; the other two inputs both become
            // SecondaryBorderless with no countDown.
            DialogButtonLayoutStyle.DELINKED_BUTTONS -> {
                if (primaryButton != null) {
                    buttons += DialogButtonVariant.Primary(
                        primaryButton.title,
                        primaryButton.minHeight,
                        primaryButton.countDown,
                        primaryButton.action
                    )
                }
                if (secondaryButton != null) {
                    buttons += DialogButtonVariant.SecondaryBorderless(
                        secondaryButton.title,
                        secondaryButton.minHeight,
                        secondaryButton.action
                    )
                }
                if (tertiaryButton != null) {
                    buttons += DialogButtonVariant.SecondaryBorderless(
                        tertiaryButton.title,
                        tertiaryButton.minHeight,
                        tertiaryButton.action
                    )
                }
            }

            else -> {}
        }
        // Any style not handled above reaches the empty else branch, so the returned list is empty
        // even when buttons were passed.
        return buttons
    }
}
