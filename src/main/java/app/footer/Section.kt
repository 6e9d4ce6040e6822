package app.footer

import Oi.b_2

/**
 * Key and tiles both default to null when absent.
 */
data class Section(
    @b_2("key")
    val key: String? = null,
    @b_2("tiles")
    val tiles: List<Tile>? = null,
)
