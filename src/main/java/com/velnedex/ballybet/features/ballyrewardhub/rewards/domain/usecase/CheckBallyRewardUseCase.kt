package com.velnedex.ballybet.features.ballyrewardhub.rewards.domain.usecase

import galvolix.BallyGalvoLixService
import domain.RewardBalanceUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.RewardBalanceResult
import network.NetworkResult

/**
 * Use case responsible for checking and representing the user's reward balance.
 *
 * This acts as a domain-level coordinator that delegates the actual data fetching
 * to the underlying remote API and maps it to a clean domain model.
 * A failed request is reported as a balance of zero.
 *
 * @param ballyGalvoLixApi The remote API used to fetch reward points.
 */
class CheckBallyRewardUseCase(
    private val ballyGalvoLixApi: BallyGalvoLixService
) : RewardBalanceUseCase {

    /**
     * Any result other than Success, including errors, collapses to a balance of zero, so callers
     * cannot tell a real zero from a failed fetch.
     */
    override suspend fun invoke(): RewardBalanceResult {
        return withContext(Dispatchers.IO) {
            // pointsBalance is narrowed with toInt(), so a value outside the Int range does not
            // survive the conversion unchanged.
            when (val response = ballyGalvoLixApi.getRewardBalance()) {
                is NetworkResult.Success -> RewardBalanceResult(response.data.pointsBalance.toInt())
                else -> RewardBalanceResult(0)
            }
        }
    }
}
