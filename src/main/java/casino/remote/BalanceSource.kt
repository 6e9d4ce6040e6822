package casino.remote

import app.network2.Result2
import jackpot.BalanceRequest
import jackpot.JackpotConfiguration

/**
 * The jackpot balances of one jackpot provider, in one currency.
 */
interface BalanceSource {
    suspend fun fetchBalance(request: BalanceRequest, currency: String): Result2<JackpotConfiguration>
}
