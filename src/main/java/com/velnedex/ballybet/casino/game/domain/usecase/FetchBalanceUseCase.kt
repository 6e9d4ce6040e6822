/*
 * Reads the balance from the shared SDK's session API.
 */
package com.velnedex.ballybet.casino.game.domain.usecase

import app.compliance.BalanceUseCase
import javax.inject.Inject
import app.sdk.SdkServices

class FetchBalanceUseCase @Inject constructor(
    private val sharedSdk: SdkServices,
) : BalanceUseCase {

    override suspend fun fetchBalance(): Double {
        // A null from getOrNull becomes 0.0, so it looks like a zero balance.
        return sharedSdk.sessionApi.fetchBalance().getOrNull() ?: 0.0
    }
}
