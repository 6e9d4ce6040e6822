package storage

import com.velnedex.ballybet.casino.contracts.storage.CasinoAPIStorageType

/**
 * Key-value storage for the casino, in memory or persisted; values are read back as Any?.
 */
interface StorageApi {
    fun save(key: String, value: Any?, type: CasinoAPIStorageType = CasinoAPIStorageType.MEMORY): Boolean

    fun get(key: String, type: CasinoAPIStorageType): Any?

    fun contains(key: String, type: CasinoAPIStorageType): Boolean

    fun remove(key: String)
}
