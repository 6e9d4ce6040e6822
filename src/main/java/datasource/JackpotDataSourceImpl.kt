package datasource

import app.network2.ApiSuccess
import casino.remote.BalanceSource
import jackpot.BalanceRequest
import jackpot.JackpotConfiguration
import jackpot.JackpotInfo

/**
 * Reads one provider's jackpot balances in a currency and gives one JackpotInfo per pot, keyed by
 * the pot's game name. A failed load gives no jackpots, so the provider keeps what it holds.
 */
class JackpotDataSourceImpl(
    private val balanceSource: BalanceSource,
) : JackpotDataSource {
    override suspend fun getJackpots(provider: BalanceRequest, currencyIso: String): List<JackpotInfo> {
        val response = balanceSource.fetchBalance(provider, currencyIso).response
        val configuration = (response as? ApiSuccess<*>)?.body as? JackpotConfiguration ?: return emptyList()
        return configuration.data.pots.map { pot ->
            JackpotInfo(
                gameName = pot.name,
                amountValue = pot.amount,
                currentValue = pot.amount,
                jackpotId = pot.id,
                currencyIso = pot.currency,
                expiryDate = pot.endDate.orEmpty(),
                countDownTime = "",
                provider = provider,
            )
        }
    }
}
