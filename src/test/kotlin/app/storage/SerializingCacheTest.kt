package app.storage

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import serialization.ByteEncoder
import serialization.ObjectSerializer

@RunWith(RobolectricTestRunner::class)
class SerializingCacheTest {
    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("test", Context.MODE_PRIVATE)
    private val cache = SerializingCache(keyvalue.KeyValueStorage(preferences), ObjectSerializer(), ByteEncoder())

    @Test
    fun valuesComeBackFromTheirBase64Form() {
        assertTrue(cache.put(mapOf("OTP" to true), "switches"))
        assertEquals(mapOf("OTP" to true), cache.get<Map<String, Boolean>>("switches"))
        assertTrue(preferences.getString("switches", null)!!.isNotEmpty())
        assertTrue(cache.contains("switches"))
        cache.remove("switches")
        assertNull(cache.get<Any>("switches"))
        assertFalse(cache.contains("switches"))
    }

    @Test
    fun aValueThatCannotBeSerializedIsNotStored() {
        assertFalse(cache.put(Any(), "key"))
        assertFalse(cache.contains("key"))
    }

    @Test
    fun anEmptyStoredStringReadsAsAbsentButIsContained() {
        preferences.edit().putString("key", "").commit()
        assertNull(cache.get<Any>("key"))
        assertTrue(cache.contains("key"))
    }
}
