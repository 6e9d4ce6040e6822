package storage

import app.storage.KeyValueStorage
import com.velnedex.ballybet.casino.contracts.storage.CasinoAPIStorageType
import java.util.concurrent.ConcurrentHashMap

/**
 * The SDK's storage: MEMORY values live for this run in a map, PERSISTENT ones in the app's key-value storage.
 */
class StorageApiImpl(private val keyValueStorage: KeyValueStorage) : StorageApi {

    private val memory = ConcurrentHashMap<String, Any>()

    override fun save(key: String, value: Any?, type: CasinoAPIStorageType): Boolean = when (type) {
        CasinoAPIStorageType.MEMORY -> {
            if (value == null) memory.remove(key) else memory[key] = value
            true
        }
        CasinoAPIStorageType.PERSISTENT -> keyValueStorage.put(value, key)
    }

    override fun get(key: String, type: CasinoAPIStorageType): Any? = when (type) {
        CasinoAPIStorageType.MEMORY -> memory[key]
        CasinoAPIStorageType.PERSISTENT -> keyValueStorage.get<Any>(key)
    }

    override fun contains(key: String, type: CasinoAPIStorageType): Boolean = when (type) {
        CasinoAPIStorageType.MEMORY -> memory.containsKey(key)
        CasinoAPIStorageType.PERSISTENT -> keyValueStorage.contains(key)
    }

    /** Removes the key from both places; callers don't name a type. */
    override fun remove(key: String) {
        memory.remove(key)
        keyValueStorage.remove(key)
    }
}
