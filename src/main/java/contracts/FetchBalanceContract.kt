package contracts

/**
 * Fetches the member's cash balance.
 */
interface FetchBalanceContract {
    suspend operator fun invoke(): Result<Float>
}
