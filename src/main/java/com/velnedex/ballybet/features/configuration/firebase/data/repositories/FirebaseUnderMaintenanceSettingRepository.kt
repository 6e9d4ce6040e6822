package com.velnedex.ballybet.features.configuration.firebase.data.repositories

import Ni.h_2
import androidx.lifecycle.LifecycleOwner
import com.velnedex.ballybet.features.configuration.firebase.data.handler.FirebaseConfigFlowHandler
import configflow.ConfigFlowProvider
import helper.FirebaseConfigKeyHelper
import kotlinx.coroutines.flow.MutableStateFlow
import model.MaintenanceUpdate
import remoteconfig.RemoteConfigProvider

/**
 * Picks the maintenance key from the current environment, so each environment reads its own flag.
 */
internal class FirebaseUnderMaintenanceSettingRepository(
    private val remoteConfig: RemoteConfigProvider,
    gson: h_2,
    private val lifecycleOwner: LifecycleOwner,
    firebaseConfigKeyHelper: FirebaseConfigKeyHelper,
) : ConfigFlowProvider<MaintenanceUpdate> {

    /**
     * The key is worked out again on every call, so an environment change takes effect on the next
     * update.
     */
    private val flowHandler = FirebaseConfigFlowHandler(
        remoteConfig = remoteConfig,
        lifecycleOwner = lifecycleOwner,
        getConfigurationKeyFunc = {
            val environment = firebaseConfigKeyHelper.settings.environment().value.lowercase()
            if (environment.isBlank()) {
                // no environment set: fall back to the build's environment type
                when (firebaseConfigKeyHelper.buildInfo.environmentType().ordinal) {
                    // Ordinals 0 to 2 share the npe key; every other ordinal reads the live key.
                    0, 1, 2 -> "under_maintenance_npe"

                    else -> "under_maintenance_live"
                }
            } else {
                // The first match wins, so the order of these checks decides the key; for example
                // "npe-pp" resolves to the npe key.
                when {
                    environment.contains("npe") -> "under_maintenance_npe"
                    environment.contains("pp") || environment.contains("npe") -> "under_maintenance_pp"
                    environment.contains("int") || environment.contains("crt") -> "under_maintenance_int"
                    environment.contains("live") -> "under_maintenance_live"
                    else -> "under_maintenance"
                }
            }
        },
        type = MaintenanceUpdate::class.java,
        defaultValue = MaintenanceUpdate(),
        gson = gson,
    )

    override fun configFlow(): MutableStateFlow<MaintenanceUpdate> {
        return flowHandler.configFlow()
    }
}
