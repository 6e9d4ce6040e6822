package storage

/**
 * Clears the app's stored data (the DI builds it as `cleardata.DataCleaner`).
 */
interface StorageClearUseCase {
    suspend operator fun invoke()
}
