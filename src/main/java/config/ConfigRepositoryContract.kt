package config

import app.geo2.GeoPoint
import com.velnedex.ballybet.features.geolocation_contract.models.GeoState

/**
 * Geo lookups on the remote configuration.
 */
interface ConfigRepositoryContract {
    fun getRegionForGeoPoint(point: GeoPoint): GeoState
}
