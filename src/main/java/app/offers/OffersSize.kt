package app.offers

/**
 * Tile size of an offer: ratio is the tile height in dp, columns the number of columns it spans.
 */
data class OffersSize(val ratio: Int, val columns: Int)
