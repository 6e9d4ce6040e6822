/*
 * Immutable offer record; its headers are kept as one string, not a map.
 */
package app.offers

data class OffersEntity(
    val url: String,
    val headers: String,
    val size: OffersSize,
    val originName: String,
    val originType: String,
    val messageKey: String,
)
