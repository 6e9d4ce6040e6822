/*
 * Asks getConfig for the item as a DalnoRioConfiguration, stores a non-null result in
 * dalnoRioConfiguration and reports whether one came back.
 */
package com.velnedex.ballybet.core.managers.configuration

import app.config4.ConfigurationItem
import app.session.reminder.DalnoRioConfiguration

suspend fun AppConfigurationManager.isDalnoRioConfFetchedAsync(
    configurationItem: ConfigurationItem
): Boolean {
    val config = getConfig(configurationItem, DalnoRioConfiguration::class.java)

    if (config != null) dalnoRioConfiguration = config

    return config != null
}
