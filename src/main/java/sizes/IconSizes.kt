package sizes

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of icons on the screens. */
object IconSizes {
    /** An icon button: Material's minimum touch target. */
    val button: Dp = 48.dp
}
