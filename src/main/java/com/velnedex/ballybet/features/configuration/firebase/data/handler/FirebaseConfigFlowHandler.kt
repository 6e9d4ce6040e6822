package com.velnedex.ballybet.features.configuration.firebase.data.handler

import Ni.h_2
import androidx.lifecycle.LifecycleOwner
import logging.a_2
import com.velnedex.ballybet.features.utils.extensions.runWithCreated
import configflow.ConfigFlowProvider
import kotlinx.coroutines.flow.MutableStateFlow
import remoteconfig.RemoteConfigProvider

/**
 * Keeps a StateFlow of one config key and falls back to the default whenever fetching or parsing
 * yields nothing.
 */
internal class FirebaseConfigFlowHandler<T>(
    private val remoteConfig: RemoteConfigProvider,
    private val lifecycleOwner: LifecycleOwner,
    private val getConfigurationKeyFunc: () -> String,
    private val type: Class<T>,
    private val defaultValue: T,
    private val gson: h_2,
) : ConfigFlowProvider<T> {

    /**
     * Starts at the default so collectors always get a value before the first fetch finishes.
     */
    private val stateFlow: MutableStateFlow<T> = MutableStateFlow(defaultValue)

    init {
        // The first fetch parses once it completes, whatever its result, so cached values still
        // reach the flow.
        remoteConfig.fetchAndActivate()
            .b { info ->
                a_2.a.c("Firebase config activate executor result: $info")
                parseConfig()
            }

        // Collecting is tied to the owner's lifecycle, so updates stop when the owner is gone.
        lifecycleOwner.runWithCreated {
            remoteConfig.configUpdates()
                .collect { configUpdate: Fi.b_2 ->
                    a_2.a.c("Firebase config update: $configUpdate")

                    // only re-activate when this handler's key was updated
                    if (configUpdate.a().contains(getConfigurationKeyFunc())) {
                        remoteConfig.activate().b { task ->
                            if (task.isSuccessful) {
                                parseConfig()
                            } else {
                                a_2.a.c("Firebase config activate failed")
                            }
                        }
                    }
                }
        }
    }

    override fun configFlow(): MutableStateFlow<T> {
        return stateFlow
    }

    /**
     * Unparseable or null JSON leaves the current value unchanged rather than resetting it to the
     * default.
     */
    private fun parseConfig() {
        try {
            // The key is looked up again on each parse, so a changed key applies on the next
            // update.
            val json = remoteConfig.getValue(getConfigurationKeyFunc()).asString()
            gson.parseToUpToDate(json, type)?.let { config ->
                stateFlow.value = config
            }
        } catch (e: Exception) {
            a_2.a.e(e, "Error setting configuration")
        }
    }
}
