/*
 * Holds the casino configuration API, fetched lazily from the SDK services and then cached, for
 * session-limit logout checks.
 */
package com.velnedex.ballybet.casino.shared.presentation.xmppactions.usecase

import app.sdk.SdkServices
import config.CasinoConfigApi

class ShouldForceSessionLimitLogoutUseCase(sharedSdk: SdkServices) {
    val configurationApi: CasinoConfigApi by lazy { sharedSdk.configurationApi }
}
