package app.footer

import Oi.b_2

/**
 * Text fields default to null; oneInRow defaults to false when not provided.
 */
data class Tile(

    @b_2("image")
    val image: String? = null,

    @b_2("imageUrl")
    val imageUrl: String? = null,

    @b_2("url")
    val url: String? = null,

    @b_2("text")
    var text: String? = null,

    @b_2("title")
    var title: String? = null,

    @b_2("cdnImageUrl")
    var cdnImageUrl: String? = null,

    @b_2("oneInRow")
    var oneInRow: Boolean = false
)
