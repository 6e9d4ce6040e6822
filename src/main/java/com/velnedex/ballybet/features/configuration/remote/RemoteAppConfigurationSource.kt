/*
 * Turns each entry of the two remote configuration enums into a ConfigurationItem whose URL comes
 * from the environment provider. Agnostic URLs join the remote base URL, read on each call, with
 * the agnostic path; specific URLs prefix each path with the provider's state-specific URL.
 */
package com.velnedex.ballybet.features.configuration.remote

import app.config4.ConfigurationItem
import app.environment.EnvironmentProvider
import remoteconfigprovider.RemoteConfigurationProvider

class RemoteAppConfigurationSource(
    private val environmentProvider: EnvironmentProvider
) : RemoteConfigurationProvider {

    /**
     * Read once when this source is created.
     */
    private val baseUrl = environmentProvider.stateAgnosticConfigPath()

    override fun getAgnosticConfigurations(): ArrayList<ConfigurationItem> {
        val agnosticUrlPrefix = environmentProvider.remoteConfigBaseUrl() + baseUrl
        // Each configuration's URL is the prefix followed by its own path
        return ArrayList(StateAgnosticRemoteAppConfiguration.entries.map { config ->
            ConfigurationItem(config, agnosticUrlPrefix + config.path)
        })
    }

    override fun getSpecificConfigurations(): ArrayList<ConfigurationItem> {
        val specificUrlPrefix = environmentProvider.stateSpecificConfigUrl()
        return ArrayList(StateSpecificRemoteAppConfiguration.entries.map { config ->
            ConfigurationItem(config, specificUrlPrefix + config.path)
        })
    }
}
