/*
 * Gson-mapped polygon: a jurisdiction name with its list of Coordinate points.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class RemoteGeoPolygon(
    @SerializedName("jurisdictionName")
    val jurisdictionName: String,
    @SerializedName("coordinates")
    val coordinates: List<Coordinate>,
)
