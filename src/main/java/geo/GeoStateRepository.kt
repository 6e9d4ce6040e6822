package geo

import com.velnedex.ballybet.features.geolocation_contract.models.GeoState

/**
 * The geo state the user selected.
 */
interface GeoStateRepository {
    fun getSelectedGeoState(): GeoState
}
