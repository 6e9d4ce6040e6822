package dialogmodels

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * The body of a dialog, under its subtitle, drawn by DialogTextWrapper.
 */
sealed class DialogBody {
    /** Text given as is, or, when textResId is set, the string resource it names. */
    class BodyText(val content: String = "") : DialogBody() {
        @StringRes
        var textResId: Int = 0
    }

    /** Content that the caller composes in the dialog's column. */
    class Custom : DialogBody() {
        var content: @Composable ColumnScope.() -> Unit = {}
    }
}
