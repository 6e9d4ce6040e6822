/*
 * Forwards each casino game event status to the SDK's casinoDalnoRioApi.
 */
package com.velnedex.ballybet.casino.game.domain.usecase

import com.velnedex.ballybet.casino.contracts.dalnorio.CasinoGameEventStatus
import javax.inject.Inject
import app.sdk.SdkServices

class ObserveGameEventStatusUseCase @Inject constructor(
    private val sharedSdk: SdkServices
) {
    /**
     * Resolved on the first status update rather than at injection, then reused.
     */
    private val dalnoRioApi by lazy {
        sharedSdk.casinoDalnoRioApi
    }

    suspend fun updateEventStatus(status: CasinoGameEventStatus) {
        dalnoRioApi.reportGameEventStatus(status)
    }
}
