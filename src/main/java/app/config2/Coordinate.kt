package app.config2

import com.google.gson.annotations.SerializedName

/**
 * One point of a RemoteGeoPolygon.
 */
data class Coordinate(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
)
