package app.config2

import com.google.gson.annotations.SerializedName

/**
 * With every parameter defaulted, Kotlin generates a no-arg constructor for Gson.
 */
data class VentureFontConfiguration(
        @SerializedName("ventureFontPath") val ventureFontPath: String? = null
) {
    /** The font family: the font file's name without folder or extension, e.g. "Roboto" for "fonts/Roboto.ttf"; empty without a path. */
    fun fontFamilyName(): String = ventureFontPath.orEmpty().substringAfterLast('/').substringBeforeLast('.')
}
