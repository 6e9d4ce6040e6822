package app.lobby.data

import com.google.gson.annotations.SerializedName

/**
 * The slide banner's tile sizes at one breakpoint of the lobby configuration.
 */
data class SlideBannerItem(
    @SerializedName("breakpoint") val breakpoint: Int,
    @SerializedName("smallHeight") val smallHeight: Int,
    @SerializedName("tallHeight") val tallHeight: Int,
    @SerializedName("wideHeight") val wideHeight: Int,
    @SerializedName("columns") val columns: Int
)
