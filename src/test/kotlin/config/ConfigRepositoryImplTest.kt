package config

import app.geo2.GeoPoint
import com.velnedex.ballybet.features.geolocation_contract.models.GeoState
import geo.GeoProvider
import geo.GeoStatePolygon
import geo.StatePolygon
import org.junit.Assert.assertEquals
import org.junit.Test

class ConfigRepositoryImplTest {

    private fun repository(polygons: GeoStatePolygon?) = ConfigRepositoryImpl(object : GeoProvider {
        override val statesPolygon: GeoStatePolygon? = polygons
    })

    // A square around (lat 40, lon -74), as GeoJSON [longitude, latitude] pairs.
    private val newJersey = StatePolygon(
        coordinates = listOf(listOf(listOf(-75.0, 39.0), listOf(-73.0, 39.0), listOf(-73.0, 41.0), listOf(-75.0, 41.0))),
        name = "nj",
        type = "Polygon"
    )

    @Test
    fun thePointIsMatchedToTheStateWhosePolygonHoldsIt() {
        val repository = repository(GeoStatePolygon(listOf(StatePolygon(null, "pa", "Polygon"), newJersey)))

        assertEquals(GeoState.NewJersey, repository.getRegionForGeoPoint(GeoPoint(40.0, -74.0)))
        // Latitude and longitude swapped lies outside.
        assertEquals(GeoState.NotSupported, repository.getRegionForGeoPoint(GeoPoint(-74.0, 40.0)))
    }

    @Test
    fun withoutPolygonsNoStateIsFound() {
        assertEquals(GeoState.NotSupported, repository(null).getRegionForGeoPoint(GeoPoint(40.0, -74.0)))
        assertEquals(GeoState.NotSupported, repository(GeoStatePolygon(null)).getRegionForGeoPoint(GeoPoint(40.0, -74.0)))
    }
}
