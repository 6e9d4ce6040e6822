package app.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The launcher reads a negative result as "the second version is below the first".
 */
@RunWith(RobolectricTestRunner::class)
class VersionComparatorTest {
    @Test
    fun theSignTellsWhichVersionIsHigher() {
        assertEquals(-1, compareVersions("5.10.0", "5.9.3"))
        assertEquals(1, compareVersions("8.0", "14"))
        assertEquals(0, compareVersions("1.2", "1.2.0"))
    }

    @Test
    fun nonDigitsInAPartAreIgnored() {
        assertEquals(0, compareVersions("2.1-rc", "2.1"))
    }
}
