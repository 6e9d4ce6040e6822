package app.geolocation

import app.geo2.DeviceCoordinatesResult
import app.geo2.GeoPoint
import app.geo2.LocationResult
import app.storage.KeyValueStorage
import com.velnedex.ballybet.features.geolocation_contract.models.LocationErrorType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GeoFencingCheckerTest {
    private val values = mutableMapOf<String, Any?>()
    private val storage = object : KeyValueStorage {
        override fun put(value: Any?, key: String): Boolean { values[key] = value; return true }
        @Suppress("UNCHECKED_CAST")
        override fun <T> get(key: String): T? = values[key] as T?
        override fun remove(key: String): Boolean = values.remove(key) != null
        override fun clear() = values.clear()
        override fun contains(key: String): Boolean = key in values
    }
    private val fencing = GeoFencingStorage(storage)
    private val results = mutableListOf<LocationResult>()
    private val checker = GeoFencingChecker(fencing).apply { listener = { results += it } }
    private val square = listOf(GeoPoint(0.0, 0.0), GeoPoint(0.0, 2.0), GeoPoint(2.0, 2.0), GeoPoint(2.0, 0.0))
    private val elsewhere = listOf(GeoPoint(10.0, 10.0), GeoPoint(10.0, 12.0), GeoPoint(12.0, 12.0), GeoPoint(12.0, 10.0))

    private fun check(point: GeoPoint, result: DeviceCoordinatesResult?) =
        checker.onLocationResult(listOf(elsewhere, square), point, result)

    @Test
    fun aDeviceInsideAnyStatePassesAndIsStored() {
        val point = GeoPoint(1.0, 1.5)
        check(point, DeviceCoordinatesResult.Granted(point))
        assertEquals(point, (results.single() as LocationResult.Success).coordinates)
        assertEquals(true, values["geo_fencing_verified"])
        assertEquals(1.5, values["geo_fencing_longitude"])
        assertFalse(fencing.isLocationMissing())
    }

    @Test
    fun aDeviceOutsideEveryStateFailsButItsPositionIsStored() {
        val point = GeoPoint(5.0, 5.0)
        check(point, DeviceCoordinatesResult.Granted(point))
        assertEquals(LocationErrorType.LocationError, (results.single() as LocationResult.Failure).errorType)
        assertEquals(false, values["geo_fencing_verified"])
        assertEquals(5.0, values["geo_fencing_latitude"])
    }

    @Test
    fun deniedAndIdleReadingsStoreNothing() {
        check(GeoPoint(1.0, 1.0), DeviceCoordinatesResult.PermissionDenied(SecurityException()))
        check(GeoPoint(1.0, 1.0), DeviceCoordinatesResult.Idle)
        check(GeoPoint(1.0, 1.0), null)
        assertEquals(LocationErrorType.PermissionError, (results[0] as LocationResult.Failure).errorType)
        assertEquals(LocationResult.Idle, results[1])
        assertEquals(2, results.size)
        assertTrue(values.isEmpty())
    }

    @Test
    fun clearingKeepsTheFlagButDropsThePositionSoItCountsAsMissing() {
        val point = GeoPoint(1.0, 1.0)
        check(point, DeviceCoordinatesResult.Granted(point))
        assertTrue(checker.clearVerification(true))
        assertNull(values["geo_fencing_latitude"])
        assertTrue(fencing.isLocationMissing())
    }
}
