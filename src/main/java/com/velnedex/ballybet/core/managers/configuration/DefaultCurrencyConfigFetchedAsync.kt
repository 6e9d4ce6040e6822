/*
 * Reads the keyed entry through the manager as a single CurrencyConfiguration and sets it as the
 * manager's currencyConfiguration.
 */
package com.velnedex.ballybet.core.managers.configuration

import app.config2.CurrencyConfiguration
import app.config4.ConfigurationItem

internal class DefaultCurrencyConfigFetchedAsync(
    private val manager: AppConfigurationManager,
    private val key: ConfigurationItem,
) {
    suspend operator fun invoke(): Boolean {
        val configuration = manager.getConfig(key, CurrencyConfiguration::class.java)
        if (configuration != null) {
            manager.currencyConfiguration = configuration
        }
        // False when getConfig returned null, in which case nothing on the manager changes.
        return configuration != null
    }
}
