package styles

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Shadow elevations of the components that cast one. */
object Elevations {
    val checkbox: Dp = 2.dp
    val card: Dp = 4.dp
    val switcher: Dp = 2.dp
    val surface: Dp = 1.dp
}
