package com.velnedex.ballybet.casino.shared.data.mapper

import app.lobby.data.ExtraWrapper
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
}
