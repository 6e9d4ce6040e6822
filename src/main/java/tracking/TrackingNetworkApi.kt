package tracking

/**
 * Sends tracking calls to outside tracking services.
 */
interface TrackingNetworkApi {
    /** Sends an Income Access event with its parameters to [url]; true when it was accepted. */
    suspend fun trackIncomeAccess(url: String, parameters: Map<String, Any?>): Boolean
}
