package com.velnedex.ballybet.casino.game.domain.provider

import R4.SdkServices

class DalnoRioDismissedStateProvider(
    private val sharedSdk: SdkServices,
) {

    private val dalnoRioApi by lazy { sharedSdk.getCasinoDalnoRioApi() }

    /**
     * Reading this property at construction forces the lazy API lookup immediately.
     */
    val dismissedStateFlow = dalnoRioApi.observeDismissedState()
}
