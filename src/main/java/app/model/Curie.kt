package app.model

import app.serialization.SerializedName

/**
 * Every field defaults to null, so a payload without "name" still deserializes.
 */
data class Curie(
    @SerializedName("name")
    val name: String? = null,
)
