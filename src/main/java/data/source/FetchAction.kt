package data.source

/**
 * Fetches the data source's reference string.
 */
interface FetchAction {
    suspend fun fetch(): String
}
