/*
 * Maps localisation keys to strings; the map defaults to empty but its type still allows null.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class LocalisableConfiguration(
    @SerializedName("localisableDictionary")
    val localisableDictionary: Map<String, String>? = mapOf()
)
