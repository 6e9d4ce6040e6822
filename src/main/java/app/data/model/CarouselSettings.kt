package app.data.model

/**
 * How a carousel shows and moves its slides: how many show at once, the autoplay interval and
 * whether autoplay is on.
 */
data class CarouselSettings(
    val slidesToShow: Int,
    val interval: Int,
    val enabled: Boolean
)
