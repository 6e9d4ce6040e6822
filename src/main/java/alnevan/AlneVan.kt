/*
 * Immutable value holder whose fields all default to null, except one Boolean defaulting to false.
 */
package alnevan

data class AlneVan(
    val image: String?     = null,
    val imageUrl: String?  = null,
    val url: String?       = null,
    val text: String?      = null,
    val title: String?     = null,
    val cdnImageUrl: String? = null,
    val oneInRow: Boolean  = false,
)
