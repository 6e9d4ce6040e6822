package datasource

import jackpot.BalanceRequest
import jackpot.JackpotInfo

/**
 * Fetches the current jackpots of one provider in a currency.
 */
interface JackpotDataSource {
    suspend fun getJackpots(provider: BalanceRequest, currencyIso: String): List<JackpotInfo>
}
