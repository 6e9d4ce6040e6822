package theme

import androidx.compose.ui.graphics.Color

/** Background of the in-game navigation's buttons and tab strip. */
val ButtonBackgroundColor = Color(0xFF131313)

/** Icons and text on the in-game navigation. */
val ContentColor = Color(0xFFFFFFFF)
