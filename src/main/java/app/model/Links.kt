/*
 * Gson model for the curies array, a list of Curie entries.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Links(
    @SerializedName("curies")
    val curies: List<Curie>? = null,
)
