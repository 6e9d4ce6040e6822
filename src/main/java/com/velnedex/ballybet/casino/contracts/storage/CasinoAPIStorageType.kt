package com.velnedex.ballybet.casino.contracts.storage

/**
 * Where the casino keeps a stored value: in memory for this run, or persisted across runs.
 */
enum class CasinoAPIStorageType {
    MEMORY,
    PERSISTENT
}
