package palette

import androidx.compose.ui.graphics.Color

/** Background of the in-game bar and the game web view. */
val BackgroundColor = Color(0xFF000000)

/** Content (icons, text) on the in-game bar. */
val ContentColor = Color(0xFFFFFFFF)
