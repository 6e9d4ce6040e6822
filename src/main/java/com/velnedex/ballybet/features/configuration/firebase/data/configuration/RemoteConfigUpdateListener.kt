package com.velnedex.ballybet.features.configuration.firebase.data.configuration

import app.remoteconfig.RemoteConfigWrapper
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.velnedex.ballybet.features.utils.extensions.runWithCreated
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import logging.Logger

/**
 * Listener for Firebase Remote Config updates.
 *
 * This listener is responsible for emitting updates to the RemoteConfig updatesFlow.
 *
 * @param remoteConfig The [RemoteConfigWrapper] instance to handle updates.
 */
class RemoteConfigUpdateListener(
    private val remoteConfig: RemoteConfigWrapper,
) : ConfigUpdateListener {

    /**
     * Called when a remote config update is received. Emits the update to the updatesFlow.
     */
    override fun onUpdate(configUpdate: ConfigUpdate) {
        // The update is forwarded only while the wrapper's lifecycle owner is at least created, so
        // updates arriving outside that state are not passed on.
        remoteConfig.lifecycleOwner.runWithCreated {
            Logger.debugMessage("Firebase config onUpdate callback: $configUpdate")
            // Collectors of updatesFlow receive the raw update and decide which changed keys to
            // act on.
            remoteConfig.updatesFlow.emit(configUpdate)
        }
    }

    /**
     * Called when an error occurs during the remote config update process.
     * Logs the error message.
     */
    override fun onError(error: FirebaseRemoteConfigException) {
        // Errors are only logged; no update is emitted, and nothing here retries.
        Logger.errorMessage("Firebase onUpdate error: $error")
    }
}
