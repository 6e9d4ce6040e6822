/*
 * Holds one remote config value of type T in a MutableStateFlow, starting at defaultValue and
 * replaced whenever the JSON stored under the current key parses to a non-null object. On
 * construction it starts a fetch-and-activate and parses once that task completes. Through
 * runWithCreated on the lifecycle owner, it also collects config updates, re-activating and
 * re-parsing only when the update names its key. The key lambda is called again on every parse and
 * every update check, so the key it returns can differ between calls.
 */
package com.velnedex.ballybet.features.configuration.firebase.data.handler

import com.google.gson.Gson
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber
import com.velnedex.ballybet.features.utils.extensions.runWithCreated
import app.remoteconfig.RemoteConfigSource
import app.state3.StateFlowProvider
import com.google.firebase.remoteconfig.ConfigUpdate
import kotlinx.coroutines.flow.MutableStateFlow

internal class FirebaseConfigFlowHandler<T>(
    private val remoteConfig: RemoteConfigSource,
    private val lifecycleOwner: LifecycleOwner,
    private val getConfigurationKeyFunc: () -> String,
    private val type: Class<T>,
    private val defaultValue: T,
    private val gson: Gson,
) : StateFlowProvider<T> {

    private val stateFlow: MutableStateFlow<T> = MutableStateFlow(defaultValue)

    init {
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { info ->
                Timber.d("Firebase config activate executor result: $info")
                // Runs whatever the task's outcome, so a failed fetch still leads to a parse.
                parseConfig()
            }

        lifecycleOwner.runWithCreated {
            remoteConfig.updatesFlow
                .collect { configUpdate ->
                    Timber.d("Firebase config update: $configUpdate")

                    // only re-activate when this handler's key was updated
                    if ((configUpdate as ConfigUpdate).updatedKeys.contains(getConfigurationKeyFunc())) {
                        remoteConfig.activate().addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                parseConfig()
                            } else {
                                Timber.d("Firebase config activate failed")
                            }
                        }
                    }
                }
        }
    }

    /**
     * Returns the same mutable instance that parseConfig writes to, so collectors see each
     * successful parse.
     */
    override fun getStateFlow(): MutableStateFlow<T> {
        return stateFlow
    }

    private fun parseConfig() {
        try {
            val json = remoteConfig.getString(getConfigurationKeyFunc())
            // A null parse result leaves the previous value in place, and an exception such as
            // malformed JSON is caught below with the same effect.
            gson.fromJson(json, type)?.let { config ->
                stateFlow.value = config
            }
        } catch (e: Exception) {
            Timber.e(e, "Error setting configuration")
        }
    }
}
