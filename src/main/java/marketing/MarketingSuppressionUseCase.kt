package marketing

/**
 * Reads and stores the member's marketing suppression flag.
 */
interface MarketingSuppressionUseCase {
    suspend fun updateMarketingSuppression(token: String, value: String)
}
