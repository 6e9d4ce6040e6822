package app.casino.cache

import app.sdk.testSdk
import com.velnedex.ballybet.casino.contracts.storage.CasinoAPIStorageType
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameSectionCache
import com.velnedex.ballybet.casino.shared.data.cache.SectionCacheState
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.StorageApi

@RunWith(RobolectricTestRunner::class)
class DefaultLobbyCacheTest {

    private class MemoryStorageApi : StorageApi {
        val values = mutableMapOf<String, Any?>()
        override fun save(key: String, value: Any?, type: CasinoAPIStorageType): Boolean {
            values[key] = value
            return true
        }
        override fun get(key: String, type: CasinoAPIStorageType): Any? = values[key]
        override fun contains(key: String, type: CasinoAPIStorageType): Boolean = key in values
        override fun remove(key: String) {
            values.remove(key)
        }
    }

    private fun game(name: String, categoryName: String? = null) = CasinoGameCache(
        name, null, name, null, null, null, null, null, null, null, null, null, null, null, null, 0, null,
        categoryName, null, null,
    )

    private val storage = MemoryStorageApi()
    private val cache = DefaultLobbyCache(testSdk(storageApi = storage))

    @Test
    fun initialisingStampsTheCategoryTitleOnItsGamesAndUpdatesAddOnlyNewGames() {
        cache.initialiseSectionCache(
            hashMapOf(
                "slots" to arrayOf(CasinoGameSectionCache(games = listOf(game("starburst")))),
                "live" to arrayOf(CasinoGameSectionCache(games = listOf(game("roulette")))),
            ),
            mapOf("slots" to "Slots"),
        )

        assertTrue(cache.isSectionCached("slots"))
        assertFalse(cache.isSectionCached("table"))
        assertEquals(
            setOf(game("starburst", "Slots"), game("roulette")),
            cache.getGamesInCache()!!.toSet(),
        )

        val table = arrayOf(CasinoGameSectionCache(games = listOf(game("roulette"), game("blackjack"))))
        cache.updateSectionCache("table", table)

        assertArrayEquals(table, cache.getSection("table"))
        assertEquals(
            listOf(game("starburst", "Slots"), game("roulette"), game("blackjack")).sortedBy { it.name },
            cache.getGamesInCache()!!.sortedBy { it.name },
        )
    }

    @Test
    fun clearingRemovesEverythingAndEmptiesTheSectionState() {
        cache.updateCategoryCache(arrayOf())
        cache.saveSuggestedGames(arrayOf(game("starburst")))
        cache.initialiseSectionCache(hashMapOf("slots" to arrayOf()), emptyMap())
        cache.setSectionCacheState(SectionCacheState.INITIALISED)

        cache.clearCache()

        assertFalse(cache.isCategoryCacheInitialised())
        assertEquals(emptyList<CasinoGameCache>(), cache.getSuggestedGames())
        assertNull(cache.getSection("slots"))
        assertEquals(SectionCacheState.EMPTY, cache.getSectionCacheState())
        assertTrue(storage.values.isEmpty())
    }
}
