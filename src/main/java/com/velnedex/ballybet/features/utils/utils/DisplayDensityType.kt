package com.velnedex.ballybet.features.utils.utils

/**
 * The screen density buckets; value is the bucket's name in image URLs.
 */
enum class DisplayDensityType(val value: String) {
    LDPI("ldpi"),
    MDPI("mdpi"),
    HDPI("hdpi"),
    XHDPI("xhdpi"),
    XXHDPI("xxhdpi"),
    XXXHDPI("xxxhdpi")
}
