/*
 * A keyed group of footer tiles as mapped by Gson; both fields are nullable.
 */
package app.footer

import com.google.gson.annotations.SerializedName

data class Section(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("tiles")
    val tiles: List<Tile>? = null,
)
