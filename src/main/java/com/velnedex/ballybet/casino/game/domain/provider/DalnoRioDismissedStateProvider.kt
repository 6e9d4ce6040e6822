/*
 * Exposes the SDK's DalnoRio dismissed flow; its initializer forces the lazy API lookup at
 * construction.
 */
package com.velnedex.ballybet.casino.game.domain.provider

import app.sdk.SdkServices

class DalnoRioDismissedStateProvider(
    private val sharedSdk: SdkServices,
) {

    private val dalnoRioApi by lazy { sharedSdk.casinoDalnoRioApi }

    val dismissedStateFlow = dalnoRioApi.dalnoRioDismissed
}
