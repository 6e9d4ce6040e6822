/*
 * Gson model holding a prompt text, sports and casino button texts and two image directory paths.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class GalroZaConfiguration(
        @SerializedName("sportsButtonText") val sportsButtonText: String,
        @SerializedName("imageDirectory") val imageDirectory: String,
        @SerializedName("imageBgDirectory") val imageBgDirectory: String,
        @SerializedName("promptText") val promptText: String,
        @SerializedName("casinoButtonText") val casinoButtonText: String
) {
    /**
     * Returns a copy with both directories replaced and every text kept, leaving this instance
     * unchanged; passing "a" and "b" gives imageDirectory "a" and imageBgDirectory "b".
     */
    fun withImageDirectories(imageDirectory: String, imageBgDirectory: String): GalroZaConfiguration {
        return this.copy(imageDirectory = imageDirectory, imageBgDirectory = imageBgDirectory)
    }
}
