package gameusecases

import ingame.SessionData
import kotlinx.coroutines.flow.Flow

/**
 * The player's balance and wins in the running game, for the operator bar; null while unknown.
 */
interface GameBalanceUseCase {
    fun observeBalance(): Flow<SessionData?>
}
