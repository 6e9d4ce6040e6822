package geo

import com.google.gson.annotations.SerializedName

/**
 * Model for state polygon data
 *
 * @property coordinates State polygon coordinates
 * @property name State name
 * @property type State polygon type
 */
data class StatePolygon(
    @SerializedName("coordinates")
    val coordinates: List<List<List<Double>>>?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("type")
    val type: String?
)
