package app.geo2

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GeoPointTest {
    // An L-shaped state: the square (0,0)-(4,4) without its upper right quarter (2,2)-(4,4).
    private val state = arrayOf(
        GeoPoint(0.0, 0.0), GeoPoint(4.0, 0.0), GeoPoint(4.0, 2.0),
        GeoPoint(2.0, 2.0), GeoPoint(2.0, 4.0), GeoPoint(0.0, 4.0)
    )

    @Test
    fun aPointInsideTheStateIsInside() {
        assertTrue(GeoPoint(1.0, 1.0).isInsidePolygon(state))
        assertTrue(GeoPoint(3.0, 1.0).isInsidePolygon(state))
        assertTrue(GeoPoint(1.0, 3.0).isInsidePolygon(state))
    }

    @Test
    fun aPointOutsideTheStateIsOutsideEvenWithinItsBoundingBox() {
        assertFalse(GeoPoint(5.0, 1.0).isInsidePolygon(state))
        assertFalse(GeoPoint(1.0, -0.5).isInsidePolygon(state))
        assertFalse(GeoPoint(3.0, 3.0).isInsidePolygon(state))
    }

    @Test(expected = NoSuchElementException::class)
    fun aStateWithoutCoordinatesThrows() {
        GeoPoint(1.0, 1.0).isInsidePolygon(emptyArray())
    }
}
