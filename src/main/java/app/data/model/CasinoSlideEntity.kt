/*
 * Slide data where every field is nullable and defaults to null.
 */
package app.data.model

data class CasinoSlideEntity(
    val image: String? = null,
    val representativeColor: Int? = null,
    val link: String? = null,
    val bucketType: String? = null,
    val name: String? = null,
)
