/*
 * Receives incoming deep links and opened push messages. It may turn off prompts for vertical
 * switching, reports a push open when the intent carries device and message ids, passes the link
 * data to the view model's executor, then starts LauncherActivity and closes itself.
 */
package com.velnedex.ballybet.ui.common.deeplink

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.velnedex.ballybet.R
import com.velnedex.ballybet.corecontract.configuration.offline.CoreOfflineFeatures
import com.velnedex.ballybet.ui.features.launcher.LauncherActivity
import dagger.hilt.android.AndroidEntryPoint
import deeplink.DeepLinkBaseActivity
import app.deeplink.DeepLinkViewModel
import javax.inject.Inject
import logging.Logger
import app.core.offline.getCoreOfflineConfig
import app.push.NeolaneTokenCallback
import mobile.registration.DeviceRegistrar
import mobile.registration.RegistrarHolder
import mobile.registration.SecondaryTrackThread
import sdk.Sdk
import tracking.AdobeTracking

@Suppress("unused")
@AndroidEntryPoint
class DeepLinkActivity : DeepLinkBaseActivity() {
    @Inject
    lateinit var adobeTracking: AdobeTracking

    @Inject
    lateinit var ballySDK: Sdk

    private val viewModel by viewModels<DeepLinkViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A true disableLandscapeGrid resource enables NO_PROMPT_VERTICAL_SWITCHING in the core
        // offline config; a false value leaves the config unchanged.
        if (resources.getBoolean(R.bool.disableLandscapeGrid)) {
            ballySDK.setFeatureEnabled(
                ballySDK.getCoreOfflineConfig(),
                CoreOfflineFeatures.NO_PROMPT_VERTICAL_SWITCHING,
                true
            )
        }

        val gcmDeepLinkIntent = intent
        Logger.log("DEEPLINK arrives : $gcmDeepLinkIntent")

        // Tracking and the secondary report happen only when both the _dId and _mId extras exist,
        // and the message id must be numeric because toInt() throws otherwise.
        gcmDeepLinkIntent.extras?.let {
            it.getString("_dId")?.let { deviceId ->
                it.getString("_mId")?.let { messageId ->
                    adobeTracking.tracker.onPushMessageOpened()
                    SecondaryTrackThread(
                        RegistrarHolder(DeviceRegistrar.instance),
                        messageId.toInt(),
                        deviceId,
                        // The thread is started only to report the open; its result is only logged.
                        NeolaneTokenCallback()
                    ).start()
                }
            }
        }

        // Links containing onelink.me never reach the executor, and a null dataString is passed to
        // execute as null.
        gcmDeepLinkIntent.dataString?.let {
            if (!it.contains("onelink.me"))
                viewModel.deepLinkExecutor.execute(it)
        } ?: viewModel.deepLinkExecutor.execute(gcmDeepLinkIntent.dataString)

        val launcherIntent = Intent(this, LauncherActivity::class.java)

        // The launcher starts and this activity finishes whatever happened to the link.
        startActivity(launcherIntent)
        finish()
    }
}
