/*
 * Groups optional carousel options; each field defaults to null when omitted.
 */
package app.data.model

data class CasinoGamesCarouselEntity(
    val withHover: Boolean? = null,
    val customs: CarouselCustomsEntity? = null,
    val settings: CarouselSettings? = null
)
