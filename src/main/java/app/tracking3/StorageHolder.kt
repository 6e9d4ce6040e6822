package app.tracking3

import app.storage.KeyValueStorage

/**
 * Holds the [KeyValueStorage] instance.
 */
class StorageHolder(val storage: KeyValueStorage)
