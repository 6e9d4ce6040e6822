package balance

import usecase.SessionBalanceWriter

/**
 * Stores the balance a micro front end reports as the session's balance.
 */
class SessionBalanceUseCase(private val sessionBalanceWriter: SessionBalanceWriter) : SetBalanceUseCase {
    override suspend fun execute(balance: Float) = sessionBalanceWriter.setBalance(balance)
}
