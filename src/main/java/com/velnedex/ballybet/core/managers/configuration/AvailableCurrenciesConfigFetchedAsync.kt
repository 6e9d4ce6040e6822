/*
 * Reads the keyed entry through the manager as an array of CurrencyConfiguration and publishes it
 * on the manager as its available currencies.
 */
package com.velnedex.ballybet.core.managers.configuration

import app.config2.CurrencyConfiguration
import app.config4.ConfigurationItem

internal class AvailableCurrenciesConfigFetchedAsync(
    private val manager: AppConfigurationManager,
    private val key: ConfigurationItem,
) {
    suspend operator fun invoke(): Boolean {
        val configuration = manager.getConfig(key, Array<CurrencyConfiguration>::class.java)
        if (configuration != null) {
            // The array is turned into a List, and an empty array is still non-null, so it counts
            // as success.
            manager.availableCurrencies = configuration.toList()
        }
        return configuration != null
    }
}
