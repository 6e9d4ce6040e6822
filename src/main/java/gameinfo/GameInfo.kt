package gameinfo

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A game's info page content. Every field has a default, so GameInfo() stands for a game with no
 * info; an empty url means the game can't be shown.
 */
data class GameInfo(
    val id: String = "",
    val name: String = "",
    val url: String = "",
    val urlLink: String = "",
    val imagePattern: String? = null,
    val introduction: String? = null,
    val howToPlay: String? = null,
    val moreInfo: String? = null,
    val statusBarColour: Int = 0,
    val backgroundColor: Int = 0,
    /** The info page's picture and the height it is shown at (the device's lobby bucket's). */
    val imageUrl: String? = null,
    val imageHeight: Dp = 0.dp,
    /** The game has a demo: the "play for fun" button shows, with [betNumber] under it. */
    val showPrimary: Boolean = false,
    val betNumber: String? = null,
    val secondaryNumber: String? = null,
)
