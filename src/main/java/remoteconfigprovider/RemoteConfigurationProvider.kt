package remoteconfigprovider

import app.config4.ConfigurationItem

/**
 * The remote configuration files to fetch, with their URLs: the state-agnostic ones and those of
 * the selected state.
 */
interface RemoteConfigurationProvider {
    fun getAgnosticConfigurations(): List<ConfigurationItem>

    fun getSpecificConfigurations(): List<ConfigurationItem>
}
