package gameinfo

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
)
