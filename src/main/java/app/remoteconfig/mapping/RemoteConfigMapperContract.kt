package app.remoteconfig.mapping

import app.registration.config.NativeRegistrationConfiguration
import remoteconfig.NativeRegistrationRemoteConfiguration

/**
 * Maps the remote native registration configuration to the app's model.
 */
interface RemoteConfigMapperContract {
    fun mapRemoteConfiguration(remoteConfiguration: NativeRegistrationRemoteConfiguration): NativeRegistrationConfiguration
}
