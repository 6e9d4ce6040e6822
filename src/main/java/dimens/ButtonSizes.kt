package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of the app's buttons. */
object ButtonSizes {
    /** A close button: the minimum touch target. */
    val close: Dp = 48.dp
}
