package config

import app.config.ConfigRepository
import app.config2.GeoLocationConfiguration
import app.config2.RemoteGeoPolygon
import app.geo2.GeoPoint

/**
 * This class is responsible for mapping the geo location configuration to linked groups format.
 *
 * @param appConfigurationManager - config repository instance
 */
class LinkGroupsMapper(
    private val appConfigurationManager: ConfigRepository
) {
    /**
     * This method transforms the geo location configuration to [GeoPoint] models.
     *
     * @return list of links (list of coordinates) or empty list if there is no configuration or no polygons
     */
    fun buildLinkGroups(): List<List<GeoPoint>> {
        // A missing configuration yields an empty list instead of failing, so callers never need a
        // null check.
        val badgeState: GeoLocationConfiguration = appConfigurationManager.badgeState ?: return emptyList()
        // Absent polygons also give an empty list.
        val polygons = badgeState.polygons ?: return emptyList()
        // Each polygon becomes one inner list, keeping its coordinate order; an empty polygon
        // gives an empty inner list.
        return polygons.map { point: RemoteGeoPolygon -> point.coordinates.map { GeoPoint(it.latitude, it.longitude) } }
    }
}
