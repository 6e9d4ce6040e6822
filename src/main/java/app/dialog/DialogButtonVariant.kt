/*
 * A closed set of dialog button looks, each carrying a title, a minimum height and an optional
 * action, with only Primary also holding a countdown. Because the class is sealed, a when over the
 * variants can be exhaustive.
 */
package app.dialog

import androidx.compose.ui.unit.Dp

sealed class DialogButtonVariant(
    open val title: String,
    open val minHeight: Dp,
    open val action: (() -> Unit)?
) {

    @ConsistentCopyVisibility
    data class Primary internal constructor(
        override val title: String,
        override val minHeight: Dp,
        val countDown: Int,
        override val action: (() -> Unit)?
    ) : DialogButtonVariant(title, minHeight, action)

    @ConsistentCopyVisibility
    data class Secondary internal constructor(
        override val title: String,
        override val minHeight: Dp,
        override val action: (() -> Unit)?
    ) : DialogButtonVariant(title, minHeight, action)

    @ConsistentCopyVisibility
    data class SecondaryBorderless internal constructor(
        override val title: String,
        override val minHeight: Dp,
        override val action: (() -> Unit)?
    ) : DialogButtonVariant(title, minHeight, action)

    @ConsistentCopyVisibility
    data class UnderlinedText internal constructor(
        override val title: String,
        override val minHeight: Dp,
        override val action: (() -> Unit)?
    ) : DialogButtonVariant(title, minHeight, action)
}
