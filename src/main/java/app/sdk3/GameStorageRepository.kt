/*
 * Persists the last played game as Gson JSON under one persistent storage key and keeps two
 * boolean "shown" markers under their own keys. Reads and writes turn failures into false or null
 * rather than exceptions, and a read that fails to parse deletes the stored entry.
 */
package app.sdk3

import com.google.gson.Gson as GsonParser
import com.velnedex.ballybet.casino.contracts.storage.CasinoAPIStorageType.PERSISTENT
import app.data.model.LastPlayedGameItemEntity
import storage.StorageApi

class GameStorageRepository(
    private val gsonInstance: GsonParser,
    private val storageApi: StorageApi,
) : LastPlayedGameRepository {

    /**
     * Returns false rather than throwing: null names and storage errors fall to false.
     */
    override fun saveLastPlayedGame(lastPlayedGameItemEntity: LastPlayedGameItemEntity): Boolean {
        return try {

            val name = lastPlayedGameItemEntity.name

            // An entity without a name is never stored, and the previously saved game stays in
            // place.
            if (name != null) {
                // The result is the storage API's own success flag.
                storageApi.save("last_played_game", gsonInstance.toJson(lastPlayedGameItemEntity), PERSISTENT)
            } else {
                false
            }
        } catch (_: Exception) {
            false
        }
    }

    override fun getLastPlayedGame(): LastPlayedGameItemEntity? {
        return try {
            // When nothing is stored, orEmpty yields "", for which Gson returns null. So a missing
            // game gives null without removing anything.
            gsonInstance.fromJson(
                (storageApi.get("last_played_game", PERSISTENT) as String?).orEmpty(),
                LastPlayedGameItemEntity::class.java,
            )
        } catch (e: Exception) {
            // Corrupt or incompatible JSON is dropped here so later reads stop failing on it.
            storageApi.remove("last_played_game")
            null
        }
    }

    /**
     * This only checks that the key is present, so it can be true even when getLastPlayedGame then
     * fails to parse and returns null.
     */
    override fun hasLastPlayedGame(): Boolean =
        storageApi.contains(key = "last_played_game", PERSISTENT)

    override fun clear() {
        storageApi.remove("last_played_game")
    }

    /**
     * This writes the "sports_growl" key, which isBelneRioShown reads.
     */
    override fun markBelneRioShown(): Boolean = storageApi.save("sports_growl", true, PERSISTENT)

    override fun markSportsShown(): Boolean = storageApi.save("sports_shown", true, PERSISTENT)

    /**
     * Both markers read as false until their mark method has stored true.
     */
    override fun isSportsShown(): Boolean = storageApi.get("sports_shown", PERSISTENT) as Boolean? ?: false

    override fun isBelneRioShown(): Boolean = storageApi.get("sports_growl", PERSISTENT) as Boolean? ?: false
}
