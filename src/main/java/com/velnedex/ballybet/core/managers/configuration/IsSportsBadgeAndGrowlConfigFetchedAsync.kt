/*
 * Looks up the item as a SportsBadgeAndGrowlConfig via getConfig, stores a non-null result in
 * sportsBadgeAndGrowlConfig and returns true only then.
 */
package com.velnedex.ballybet.core.managers.configuration

import app.config4.ConfigurationItem
import com.velnedex.ballybet.core.managers.configuration.models.SportsBadgeAndGrowlConfig

suspend fun AppConfigurationManager.isSportsBadgeAndGrowlConfigFetchedAsync(
    configurationItem: ConfigurationItem
): Boolean {
    val config = getConfig(configurationItem, SportsBadgeAndGrowlConfig::class.java)

    if (config != null) sportsBadgeAndGrowlConfig = config

    return config != null
}
