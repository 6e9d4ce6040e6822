package app.sdk3

import app.data.model.LastPlayedGameItemEntity
import com.google.gson.Gson
import com.velnedex.ballybet.casino.contracts.storage.CasinoAPIStorageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import storage.StorageApi

/** The last played game kept in persistent storage. */
class GameStorageRepositoryTest {
    private val stored = mutableMapOf<String, Any?>()
    private val storage = object : StorageApi {
        override fun save(key: String, value: Any?, type: CasinoAPIStorageType): Boolean { stored[key] = value; return true }
        override fun get(key: String, type: CasinoAPIStorageType): Any? = stored[key]
        override fun contains(key: String, type: CasinoAPIStorageType): Boolean = key in stored
        override fun remove(key: String) { stored.remove(key) }
    }
    private val repository = GameStorageRepository(Gson(), storage)

    private fun game(name: String?) = LastPlayedGameItemEntity(name, "Starburst", null, null, "https://casino.example/cash", false)

    @Test
    fun aNamedGameIsKeptUntilClearedAndANamelessOneIsRefused() {
        assertFalse(repository.saveLastPlayedGame(game(null)))
        assertFalse(repository.hasLastPlayedGame())

        val game = game("starburst")
        assertTrue(repository.saveLastPlayedGame(game))
        assertEquals(game, repository.getLastPlayedGame())

        repository.clear()
        assertFalse(repository.hasLastPlayedGame())
    }

    @Test
    fun anUnreadableStoredGameIsDropped() {
        stored["last_played_game"] = "not json"

        assertNull(repository.getLastPlayedGame())
        assertFalse(repository.hasLastPlayedGame())
    }
}
