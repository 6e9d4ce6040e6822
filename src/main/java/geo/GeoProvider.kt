package geo

/**
 * The state polygons read from the remote configuration; null until they are fetched.
 */
interface GeoProvider {
    val statesPolygon: GeoStatePolygon?
}
