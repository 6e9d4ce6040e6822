package app.compliance

/**
 * Reads the player's current balance.
 */
interface BalanceUseCase {
    suspend fun fetchBalance(): Double
}
