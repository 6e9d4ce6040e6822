package com.velnedex.ballybet.features.ballyrewardhub.rewards.domain.usecase

import galvolix.BallyGalvoLixService
import domain.OptInUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.OptInResult
import network.NetworkResult

/**
 * Use case for verifying the user's opt-in status within the reward system.
 *
 * This encapsulates the domain logic for determining whether a user has consented
 * to participate, delegating the actual data fetching to the underlying API.
 * A failed request is reported as not opted in.
 *
 * @property ballyGalvoLixApi The remote data source for fetching opt-in status.
 */
class CheckOptInUseCase(
    private val ballyGalvoLixApi: BallyGalvoLixService
) : OptInUseCase {

    /**
     * Only a Success result can report consent; every other result yields false, so a failed
     * request hides the opt-in prompt state behind the opt-out view.
     */
    override suspend fun invoke(): OptInResult {
        return withContext(Dispatchers.IO) {
            // The network call runs on Dispatchers.IO, so invoke may be called from the main
            // thread without blocking it.
            when (val response = ballyGalvoLixApi.getOptIn()) {
                is NetworkResult.Success -> OptInResult(response.data.consented)
                else -> OptInResult(consented = false)
            }
        }
    }
}
