package account.mapper

import api.envelopes.BalanceEnvelope
import app.account.entity.BalanceEntity
import network.HttpResponse
import network.NetworkResult

/**
 * Reads the wallet's balance envelope: the amounts of the entries whose balance type names a bonus make up the
 * bonus, all other entries the balance; the currency is the first one an entry gives. A failed call keeps its
 * HTTP code and error, with no amounts.
 */
class BalanceMapper {

    fun map(response: HttpResponse<BalanceEnvelope>): BalanceEntity = when (val result = response.response) {
        is NetworkResult.Success -> {
            val entries = result.data.balances.filterNotNull()
            val (bonuses, balances) = entries.partition { it.balanceType?.contains(BONUS, ignoreCase = true) == true }
            BalanceEntity(
                code = response.code,
                balance = balances.sumOf { (it.amount ?: 0f).toDouble() }.toFloat(),
                bonus = bonuses.sumOf { (it.amount ?: 0f).toDouble() }.toFloat(),
                currencyIso = entries.firstNotNullOfOrNull { it.currencyIso },
                error = null,
            )
        }
        is NetworkResult.Failure -> BalanceEntity(response.code, 0f, 0f, null, result.error)
    }

    companion object {
        private const val BONUS = "bonus"

        val instance = BalanceMapper()
    }
}
