package balance

/**
 * The member's real-money balance, formatted for display; with isPreFetch the last known value is given
 * without a new request.
 */
interface RealBalanceUseCase {
    fun get(isPreFetch: Boolean): String
}
