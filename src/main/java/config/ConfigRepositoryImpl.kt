package config

import app.geo2.GeoPoint
import com.velnedex.ballybet.features.geolocation_contract.models.GeoState
import geo.GeoProvider

/**
 * Delegates geo configuration access to the wrapped GeoProvider (the app configuration).
 */
class ConfigRepositoryImpl(
    private val appConfigurationManager: GeoProvider
) : ConfigRepositoryContract {

    /**
     * The state whose polygon (its outer ring of GeoJSON [longitude, latitude] pairs) contains the
     * point; NotSupported when none does or no polygons are configured.
     */
    override fun getRegionForGeoPoint(point: GeoPoint): GeoState {
        val state = appConfigurationManager.statesPolygon?.states?.firstOrNull { statePolygon ->
            val ring = statePolygon.coordinates?.firstOrNull().orEmpty()
            ring.isNotEmpty() && point.isInsidePolygon(ring.map { GeoPoint(it[1], it[0]) }.toTypedArray())
        }
        return GeoState.fromValue(state?.name)
    }
}
