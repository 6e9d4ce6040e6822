/*
 * Describes one Gson-mapped layout bucket for a breakpoint: tile heights, column count, video tile
 * type, DFG icon positions and size, and promo height and columns.
 */
package app.lobby.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Bucket() yields an all-zero, empty instance, which
 * ExtraWrapper uses as the fallback for its optional buckets.
 */
data class Bucket(
    @SerializedName("breakpoint") val breakpoint: Int = 0,
    @SerializedName("smallHeight") val smallHeight: Int = 0,
    @SerializedName("tallHeight") val tallHeight: Int = 0,
    @SerializedName("wideHeight") val wideHeight: Int = 0,
    @SerializedName("columns") val columns: Int = 0,
    @SerializedName("videoHeight") val videoHeight: Int = 0,
    @SerializedName("videoTileType") val videoTileType: String = "",
    @SerializedName("dfgPositions") val dfgPositions: List<DfgPosition> = emptyList(),
    @SerializedName("dfgIconSize") val dfgIconSize: Int = 0,
    @SerializedName("promoHeight") val promoHeight: Int = 0,
    @SerializedName("promoColumns") val promoColumns: Int = 0
)
