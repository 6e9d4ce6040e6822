package app.data.model

/**
 * The size of a carousel: its height and the number of columns it spans.
 */
data class CarouselSize(
    val height: Float,
    val width: Int
)
