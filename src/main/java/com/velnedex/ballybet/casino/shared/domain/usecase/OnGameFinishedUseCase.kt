package com.velnedex.ballybet.casino.shared.domain.usecase

import promotions.GameFinishedHandler
import app.sdk.SdkServices

class OnGameFinishedUseCase(
    val sharedSdk: SdkServices
) : GameFinishedHandler {

    override suspend fun run() {
        // Refreshes the session's balance before notifying rewards, so the rewards call runs after
        // the session update completes.
        sharedSdk.sessionApi.fetchBalance()
        sharedSdk.symeZoApi.notifyGameFinished()
    }

}
