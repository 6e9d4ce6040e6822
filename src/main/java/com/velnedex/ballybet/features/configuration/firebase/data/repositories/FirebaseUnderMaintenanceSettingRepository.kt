/*
 * Exposes a MaintenanceUpdate state flow whose remote config key is chosen from the lowercased
 * environment setting, falling back to the build's environment type when that setting is blank.
 * Parsing, activation and update listening are all delegated to FirebaseConfigFlowHandler, which
 * calls the key lambda again on each use.
 */
package com.velnedex.ballybet.features.configuration.firebase.data.repositories

import com.google.gson.Gson
import androidx.lifecycle.LifecycleOwner
import com.velnedex.ballybet.features.configuration.firebase.data.handler.FirebaseConfigFlowHandler
import app.state3.StateFlowProvider
import helper.FirebaseConfigKeyHelper
import kotlinx.coroutines.flow.MutableStateFlow
import configvalues.MaintenanceUpdate
import app.remoteconfig.RemoteConfigSource

internal class FirebaseUnderMaintenanceSettingRepository(
    private val remoteConfig: RemoteConfigSource,
    gson: Gson,
    private val lifecycleOwner: LifecycleOwner,
    firebaseConfigKeyHelper: FirebaseConfigKeyHelper,
) : StateFlowProvider<MaintenanceUpdate> {

    private val flowHandler = FirebaseConfigFlowHandler(
        remoteConfig = remoteConfig,
        lifecycleOwner = lifecycleOwner,
        getConfigurationKeyFunc = {
            val environment = firebaseConfigKeyHelper.settings.environment().value.lowercase()
            if (environment.isBlank()) {
                // no environment set: fall back to the build's environment type
                when (firebaseConfigKeyHelper.buildInfo.environmentType().ordinal) {
                    // Ordinals 0, 1 and 2 select the npe key, and any higher ordinal selects the
                    // live key.
                    0, 1, 2 -> "under_maintenance_npe"

                    else -> "under_maintenance_live"
                }
            } else {
                // Branches are tested top to bottom and the first match wins, so "npe-pp" gives
                // the npe key.
                when {
                    environment.contains("npe") -> "under_maintenance_npe"
                    environment.contains("pp") || environment.contains("npe") -> "under_maintenance_pp"
                    // Matching is by substring, so "crt2" gives under_maintenance_int.
                    environment.contains("int") || environment.contains("crt") -> "under_maintenance_int"
                    // A value that matches none of these, such as "prod", falls through to the
                    // plain under_maintenance key.
                    environment.contains("live") -> "under_maintenance_live"
                    else -> "under_maintenance"
                }
            }
        },
        type = MaintenanceUpdate::class.java,
        defaultValue = MaintenanceUpdate(),
        gson = gson,
    )

    override fun getStateFlow(): MutableStateFlow<MaintenanceUpdate> {
        return flowHandler.getStateFlow()
    }
}
