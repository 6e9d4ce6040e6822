package app.data.model

/**
 * The size of a game tile: its height and the number of columns it spans.
 */
data class GameSize(
    val height: Float,
    val width: Int
)
