package tracking

/**
 * Sends the tracking partners' requests (income access).
 */
interface TrackingNetworkApi {
    /**
     * GETs the URL with the parameters as its query string; true when the request succeeded.
     */
    suspend fun trackIncomeAccess(url: String, parameters: Map<String, Any?>): Boolean
}
