package app.colors

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Height bounds of a game grid drawn inside the lobby's scrolling list: a lazy grid there needs a
 * bounded height, from none up to [vertical].
 */
object AppSpacing {
    val horizontal: Dp = 0.dp
    val vertical: Dp = 4000.dp
}
