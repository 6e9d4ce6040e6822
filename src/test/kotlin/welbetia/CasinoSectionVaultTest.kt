package welbetia

import app.sdk.testSdk
import com.velnedex.ballybet.casino.contracts.storage.CasinoAPIStorageType
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameSectionCache
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.StorageApi

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CasinoSectionVaultTest {

    private val memory = HashMap<String, Any?>()
    private val storage = object : StorageApi {
        override fun save(key: String, value: Any?, type: CasinoAPIStorageType): Boolean = memory.put(key, value).let { true }
        override fun get(key: String, type: CasinoAPIStorageType): Any? = memory[key]
        override fun contains(key: String, type: CasinoAPIStorageType): Boolean = key in memory
        override fun remove(key: String) { memory.remove(key) }
    }
    private val vault = CasinoSectionVault(testSdk(storageApi = storage))

    @Test
    fun savedSectionsLoadBack() {
        val sections = arrayOf(CasinoGameSectionCache(title = "Slots", sectionId = "s1"))
        assertFalse(vault.isVaultKeyPresent())
        vault.saveSections(sections)
        assertTrue(vault.isVaultKeyPresent())
        assertArrayEquals(sections, vault.loadSections())
    }

    @Test
    fun emptySaveKeepsEarlierSections() {
        val sections = arrayOf(CasinoGameSectionCache(sectionId = "s1"))
        vault.saveSections(sections)
        vault.saveSections(emptyArray())
        assertEquals(1, vault.loadSections().size)
    }
}
