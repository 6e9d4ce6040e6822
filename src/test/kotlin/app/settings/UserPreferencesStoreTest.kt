package app.settings

import app.storage.MemoryStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserPreferencesStoreTest {
    @Test
    fun storedValuesOutliveTheStoreAndUnsetOnesReadEmpty() {
        val storage = MemoryStorage()
        UserPreferencesStore(storage).apply {
            setSessionExpiry(29)
            setDeviceId("https://bet.example/servertime")
            setLastSyncTime(7L)
            setLastSyncTime(null)
        }

        val reread = UserPreferencesStore(storage)
        assertEquals(29L, reread.sessionExpiry)
        assertEquals("https://bet.example/servertime", reread.avatarUrl)
        assertNull(reread.lastSyncTime)
        assertEquals("", reread.currency)
        assertEquals(0L, reread.lastLoginTime)
        assertFalse(reread.isNotificationsEnabled)
    }
}
