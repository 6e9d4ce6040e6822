package app.config2

import com.google.gson.annotations.SerializedName

/**
 * With every parameter defaulted, Kotlin generates a no-arg constructor for Gson.
 */
data class VentureFontConfiguration(
        @SerializedName("ventureFontPath") val ventureFontPath: String? = null
)
