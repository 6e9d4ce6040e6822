package com.velnedex.ballybet.core.managers.configuration

import app.config2.StateConfirmingConfiguration
import app.config4.ConfigurationItem

suspend fun AppConfigurationManager.isStateConfirmingConfigFetchedAsync(
    configurationItem: ConfigurationItem
): Boolean {
    val config = getConfig(configurationItem, StateConfirmingConfiguration::class.java)

    if (config != null) {
        // The base URL is prefixed so the stored directory is the concatenation of both
        // strings.
        val imageFolder = environmentProviderImpl.getDefaultUrl() + config.imageDirectory
        // A copy is stored, so the fetched object keeps its unprefixed directory.
        stateConfirmingConfiguration = config.copy(imageDirectory = imageFolder)
    }

    return config != null
}
