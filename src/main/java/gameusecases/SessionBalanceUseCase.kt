package gameusecases

import app.compliance.GameSessionUseCase
import app.config5.SessionApi
import app.util.AmountFormatter
import currency.CurrencyApi
import ingame.SessionData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The operator bar's figures: the member's balance from the session and the wins of the game
 * session (none yet: 0), in the member's currency; null while no member is logged in. Nothing in
 * the app counts free spins, so that figure is blank.
 */
class SessionBalanceUseCase(
    private val sessionApi: SessionApi,
    private val gameSessionUseCase: GameSessionUseCase,
    private val currencyApi: CurrencyApi,
) : GameBalanceUseCase {

    override fun observeBalance(): Flow<SessionData?> =
        combine(sessionApi.observeIsLoggedIn(), sessionApi.observeSessionData()) { loggedIn, session ->
            if (!loggedIn) return@combine null
            val wins = gameSessionUseCase.getGameSession()?.totalWins ?: 0.0
            SessionData(accountBalance = format(session.balance), totalWins = format(wins), freeSpinsCount = "")
        }

    private fun format(amount: Double): String = AmountFormatter.format(currencyApi.currencyCode(), amount.toString())
}
