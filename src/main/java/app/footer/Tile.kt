/*
 * Describes one footer tile for Gson: optional strings for its images, link, text and title, plus
 * a oneInRow flag that stays false unless set.
 */
package app.footer

import com.google.gson.annotations.SerializedName

data class Tile(

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("imageUrl")
    val imageUrl: String? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("text")
    var text: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("cdnImageUrl")
    var cdnImageUrl: String? = null,

    @SerializedName("oneInRow")
    var oneInRow: Boolean = false
)
