package balance

/**
 * Stores the balance that a micro front end reports for the member.
 */
interface SetBalanceUseCase {
    suspend fun execute(balance: Float)
}
