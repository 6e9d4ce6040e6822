package com.velnedex.ballybet.ui.features.launcher.common

import core.Sdk
import navigation.IntentProvider
import vertical.VerticalTypeSource
import otp.OtpBypassHandler

class ActivitySelectionHandler(
    private val sdk: Sdk,
    private val intentProvider: IntentProvider,
    private val verticalProvider: VerticalTypeSource,
    private val otpSetupBypassHandler: OtpBypassHandler
) {

    /**
     * The "app" module is only fetched on first use, not when the handler is built.
     */
    private val module by lazy { sdk.getModule("app") }
}
