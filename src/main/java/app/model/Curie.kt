/*
 * Gson model holding an optional name, null when the JSON omits it.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Curie(
    @SerializedName("name")
    val name: String? = null,
)
