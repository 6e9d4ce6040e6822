package com.velnedex.ballybet.ui.features.launcher.common

import android.content.Context
import android.content.Intent
import app.features.isFeatureEnabled
import com.velnedex.ballybet.config.AppFeatures
import com.velnedex.ballybet.core.navigation.models.VerticalType
import sdk.Sdk
import navigation.IntentProvider
import preferences.VerticalTypeSource
import app.flags2.OtpBypassHandler

class ActivitySelectionHandler(
    private val sdk: Sdk,
    private val intentProvider: IntentProvider,
    private val verticalProvider: VerticalTypeSource,
    private val otpSetupBypassHandler: OtpBypassHandler
) {

    /**
     * The "app" module is only fetched on first use, not when the handler is built.
     */
    private val module by lazy { sdk.getFeatureSet("app") }

    /**
     * The intent of the main screen of the chosen vertical; with none chosen, casino when the app
     * module has it and sports otherwise. The launch intent's data and extras go with it.
     */
    fun getStartIntent(context: Context, launchIntent: Intent): Intent {
        val vertical = verticalProvider.getVertical()
            ?: if (module.isFeatureEnabled(AppFeatures.CASINO)) VerticalType.CASINO else VerticalType.SPORTS
        return intentProvider.getMainIntent(context, vertical).apply {
            data = launchIntent.data
            launchIntent.extras?.let { putExtras(it) }
        }
    }
}
