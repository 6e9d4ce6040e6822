package geo

import com.google.gson.annotations.SerializedName

/**
 * A model representing a collection of state polygons.
 *
 * @property states A collection of geo polygons of states.
 */
data class GeoStatePolygon(
    @SerializedName("states")
    val states: List<StatePolygon>?
)
