package com.velnedex.ballybet.casino.shared.data.mapper

import app.lobby.data.Bucket
import app.lobby.data.ExtraWrapper
import app.lobby.data.OfferItem
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameCache

/**
 * Turns the CDN's image path patterns ("…/scale-s%s/…") into image URLs: the image base URL, then
 * the pattern with each "%s" filled with the device's image scale.
 */
class ImageMapper(
    val imageBaseUrl: String,
    private val scale: Int,
) {
    fun scaledImageUrl(pattern: String): String = imageBaseUrl + pattern.replace("%s", scale.toString())

    /** A game's image: its full image URL when it has one, else its image pattern on the CDN. */
    fun gameImageUrl(extra: ExtraWrapper, game: CasinoGameCache): String? =
        game.fullImageUrl ?: game.imgUrlPattern?.let(::scaledImageUrl)

    /** A section's or slide's image pattern on the CDN; none without a pattern. */
    fun sectionImageUrl(extra: ExtraWrapper, image: String?, sectionType: String?): String? =
        image?.let(::scaledImageUrl)

    /**
     * A promotion's image pattern on the CDN, for the image bucket [resolveImageBucket] picked; the
     * device's scale fills the pattern.
     */
    fun buildImageUrl(pattern: String, imageBucket: OfferItem?, bucket: Bucket): String = scaledImageUrl(pattern)

    companion object {
        /**
         * The lobby config's image bucket for a tile kind; image buckets carry nothing to choose
         * by, so the first one.
         */
        fun resolveImageBucket(isLarge: Boolean, isPromotion: Boolean, imageBuckets: List<*>?): OfferItem? =
            imageBuckets?.firstOrNull() as? OfferItem
    }
}
