/*
 * Gson model of a location text, two button labels and one image directory.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class StateConfirmingConfiguration(
        @SerializedName("firstButtonText") val firstButtonText: String,
        @SerializedName("imageDirectory") val imageDirectory: String,
        @SerializedName("locationText") val locationText: String,
        @SerializedName("secondButtonText") val secondButtonText: String
) {
    /**
     * Copies this value with only imageDirectory replaced; the texts carry over and the original
     * object is not modified.
     */
    fun withImageDirectory(imageDirectory: String): StateConfirmingConfiguration {
        return this.copy(imageDirectory = imageDirectory)
    }
}
