/*
 * Resolves the item as a PaymentsMicroAppConfiguration via getConfig; a non-null result replaces
 * promotionsConfiguration, and the Boolean tells whether that happened.
 */
package com.velnedex.ballybet.core.managers.configuration

import app.config2.PaymentsMicroAppConfiguration
import app.config4.ConfigurationItem

suspend fun AppConfigurationManager.isPaymentsMicroAppConfigFetchedAsync(configurationItem: ConfigurationItem): Boolean {
    val config = getConfig(configurationItem, PaymentsMicroAppConfiguration::class.java)

    if(config != null) promotionsConfiguration = config

    return config != null
}
