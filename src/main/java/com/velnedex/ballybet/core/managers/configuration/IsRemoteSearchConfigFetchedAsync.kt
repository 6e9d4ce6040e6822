/*
 * Gets the item as a RemoteSearchConfig through getConfig; true means remoteSearchConfig now holds
 * it, and false leaves that field unchanged.
 */
package com.velnedex.ballybet.core.managers.configuration

import app.config2.RemoteSearchConfig
import app.config4.ConfigurationItem

suspend fun AppConfigurationManager.isRemoteSearchConfigFetchedAsync(configurationItem: ConfigurationItem): Boolean {
    val config = getConfig(configurationItem, RemoteSearchConfig::class.java)

    if (config != null) remoteSearchConfig = config

    return config != null
}
