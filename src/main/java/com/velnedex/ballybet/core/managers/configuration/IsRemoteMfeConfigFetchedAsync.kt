/*
 * Resolves the item as a RemoteMfeConfigList, saves it in remoteMfeConfigList and returns whether
 * getConfig produced one.
 */
package com.velnedex.ballybet.core.managers.configuration

import app.config4.ConfigurationItem
import com.velnedex.ballybet.core.managers.configuration.models.RemoteMfeConfigList

suspend fun AppConfigurationManager.isRemoteMfeConfigFetchedAsync(configurationItem: ConfigurationItem): Boolean {
    val config = getConfig(configurationItem, RemoteMfeConfigList::class.java)

    // A null result leaves the list stored earlier in place.
    if (config != null) remoteMfeConfigList = config

    return config != null
}
