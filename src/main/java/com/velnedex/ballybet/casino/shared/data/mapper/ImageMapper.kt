package com.velnedex.ballybet.casino.shared.data.mapper

/**
 * Turns the CDN's image path patterns ("…/scale-s%s/…") into image URLs: the image base URL, then
 * the pattern with each "%s" filled with the device's image scale.
 */
class ImageMapper(
    private val imageBaseUrl: String,
    private val scale: Int,
) {
    fun getImage2Url(pattern: String): String = imageBaseUrl + pattern.replace("%s", scale.toString())
}
