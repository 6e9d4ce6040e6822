package deposit

/**
 * Fetches the member's quick deposit details and keeps the fallback payment method they name.
 */
interface QuickDepositDataSource {
    suspend fun fetchQuickDeposit()

    fun getFallbackPaymentMethod(): String?
}
