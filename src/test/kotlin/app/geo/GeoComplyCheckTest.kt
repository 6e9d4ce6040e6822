package app.geo

import app.features.FeatureSet
import app.storage.KeyValueStorage
import com.velnedex.ballybet.features.location_handler_contract.config.LocationHandlerFeatures
import com.velnedex.ballybet.routing.models.RouteRequirement
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import routeresult.RouteCheckResult
import sdk.Sdk

@RunWith(RobolectricTestRunner::class)
class GeoComplyCheckTest {

    private val stored = mutableMapOf<String, Any?>()
    private val storage = object : KeyValueStorage {
        override fun put(value: Any?, key: String): Boolean { stored[key] = value; return true }
        @Suppress("UNCHECKED_CAST")
        override fun <T> get(key: String): T? = stored[key] as T?
        override fun remove(key: String) = stored.remove(key) != null
        override fun clear() = stored.clear()
        override fun contains(key: String) = key in stored
    }

    private fun check(geoComply: Boolean) = GeoComplyCheck(
        Sdk(listOf(FeatureSet("locationhandler", mapOf(LocationHandlerFeatures.GEO_COMPLY to geoComply), false))),
        storage
    ).check()

    @Test
    fun theGeoComplyFeaturePicksWhichStoredFlagCountsAndAMissingFlagBlocks() {
        assertEquals(RouteCheckResult.Blocked(RouteRequirement.GEO_COMPLY), check(geoComply = true))

        stored["geo_fencing_verified"] = true
        assertEquals(RouteCheckResult.Allowed, check(geoComply = false))
        assertEquals(RouteCheckResult.Blocked(RouteRequirement.GEO_COMPLY), check(geoComply = true))

        stored["geo_comply_verified"] = true
        stored["geo_fencing_verified"] = false
        assertEquals(RouteCheckResult.Allowed, check(geoComply = true))
        assertEquals(RouteCheckResult.Blocked(RouteRequirement.GEO_COMPLY), check(geoComply = false))
    }
}
