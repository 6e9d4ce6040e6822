package app.sdk

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.data.model.LastPlayedGameItemEntity
import app.device2.DeviceInfoImpl
import app.sdk3.GameStorageRepository
import app.storage.SerializingCache
import com.google.gson.Gson
import com.velnedex.ballybet.casino.contracts.deviceinfo.DeviceType
import com.velnedex.ballybet.casino.contracts.storage.CasinoAPIStorageType.MEMORY
import com.velnedex.ballybet.casino.contracts.storage.CasinoAPIStorageType.PERSISTENT
import headers.HeadersApiImpl
import headers.HeadersProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import serialization.ByteEncoder
import serialization.ObjectSerializer
import storage.StorageApiImpl

@RunWith(RobolectricTestRunner::class)
class SdkApisTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun storageApi() = StorageApiImpl(SerializingCache(keyvalue.KeyValueStorage(
        context.getSharedPreferences("test_storage", Context.MODE_PRIVATE)), ObjectSerializer(), ByteEncoder()))

    @Test
    fun lastPlayedGameIsPersistedAcrossStorageInstancesAndCleared() {
        val game = LastPlayedGameItemEntity("https://games.test/slot", "Slot", null, null, null, false)
        assertTrue(GameStorageRepository(Gson(), storageApi()).saveLastPlayedGame(game))

        val reopened = GameStorageRepository(Gson(), storageApi())
        assertTrue(reopened.hasLastPlayedGame())
        assertEquals(game, reopened.getLastPlayedGame())
        reopened.clear()
        assertFalse(reopened.hasLastPlayedGame())
    }

    @Test
    fun memoryValuesAreKeptApartFromPersistentOnes() {
        val api = storageApi()
        assertTrue(api.save("SLOT_LIMIT_IN_SESSION_KEY", true))
        assertEquals(true, api.get("SLOT_LIMIT_IN_SESSION_KEY", MEMORY))
        assertFalse(api.contains("SLOT_LIMIT_IN_SESSION_KEY", PERSISTENT))
        assertNull(storageApi().get("SLOT_LIMIT_IN_SESSION_KEY", MEMORY))
    }

    @Test
    fun headersStringIsTheWebUserAgent() {
        val provider = object : HeadersProvider {
            override fun getRestUserAgent() = "rest-agent"
            override fun getHeaders() = mapOf("Client-Id" to "android", "User-Agent" to "web-agent")
            override fun getAuthenticatedHeaders() = emptyMap<String, String>()
            override fun getRestHeaders() = mapOf("User-Agent" to "rest-agent")
        }
        assertEquals("web-agent", HeadersApiImpl(provider).getHeaders())
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun tabletIsReportedFromSmallestWidth() {
        assertEquals(DeviceType.TABLET, DeviceInfoImpl(context).getDeviceType())
    }
}
