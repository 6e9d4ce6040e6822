/*
 * Describes how a section is laid out, as a closed set of layout variants that each carry a
 * visibility flag. Callers can branch exhaustively over the variants, and DFG nests a Slide
 * together with a Carousel.
 */
package app.data.model

sealed class SectionLayout(open val isVisible: Boolean) {
    data class Banner(
        override val isVisible: Boolean,
        val headerEnabled: Boolean = false,
        val className: String,
        val name: String? = "",
    ) : SectionLayout(isVisible)

    data class Carousel(
        override val isVisible: Boolean,
        val headerEnabled: Boolean,
        val carousel: CasinoGamesCarouselEntity,
        val peekNextItem: Boolean
    ) : SectionLayout(isVisible)

    /**
     * Unless overridden, a Slide uses one column, one row and CarouselSettings built with 2, 0 and
     * true.
     */
    data class Slide(
        override val isVisible: Boolean,
        val headerEnabled: Boolean = false,
        val height: Int,
        val numberOfColumns: Int = 1,
        val numberOfRows: Int = 1,
        val settings: CarouselSettings = CarouselSettings(2, 0, true)
    ) : SectionLayout(isVisible)

    data class DefaultTile(
        override val isVisible: Boolean,
        val headerEnabled: Boolean = false
    ) : SectionLayout(isVisible)

    /**
     * A plain class rather than a data class, so equality is by reference, and it holds only the
     * visibility flag.
     */
    class EmptySection(isVisible: Boolean) : SectionLayout(isVisible)

    data class HeroBanner(
        override val isVisible: Boolean,
        val headerEnabled: Boolean = false,
        val height: Float,
        val className: String
    ) : SectionLayout(isVisible)

    data class DFG(
        override val isVisible: Boolean,
        val headerEnabled: Boolean = false,
        val slideLayout: Slide,
        val gamesLayout: Carousel
    ) : SectionLayout(isVisible)
}
