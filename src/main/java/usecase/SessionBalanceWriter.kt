package usecase

/**
 * Records the member's balance.
 */
interface SessionBalanceWriter {
    fun setBalance(balance: Float)
}
