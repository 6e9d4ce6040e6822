package app.storage2

import app.storage.MemoryStorage
import com.velnedex.ballybet.core.navigation.models.VerticalType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VerticalPreferenceStoreTest {
    @Test
    fun eachVerticalKeepsItsOwnFlag() {
        val storage = MemoryStorage()
        val store = VerticalPreferenceStore(storage)

        store.setVerticalEnabled(VerticalType.CASINO, true)

        assertTrue(store.isVerticalEnabled(VerticalType.CASINO))
        assertFalse(store.isVerticalEnabled(VerticalType.SPORTS))
        assertEquals(true, storage.get<Boolean>("verticalCASINO"))
    }
}
