package cleardata

import app.storage.KeyValueStorage
import storage.StorageClearUseCase

/**
 * Clears the app's stored data: every value in the app's storage.
 */
class DataCleaner(private val storage: KeyValueStorage) : StorageClearUseCase {
    override suspend fun invoke() = storage.clear()
}
