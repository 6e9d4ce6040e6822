/*
 * Carousel customization: an on/off flag plus an optional row count and size.
 */
package app.data.model

data class CarouselCustomsEntity(
    val enabled: Boolean,
    val numberOfRows: Int?,
    val size: CarouselSize?
)
