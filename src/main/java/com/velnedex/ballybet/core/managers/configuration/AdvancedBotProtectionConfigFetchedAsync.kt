/*
 * Reads the keyed entry through the manager as an AdvancedBotProtectionConfiguration and writes it
 * to the manager's geolocationConfiguration field.
 */
package com.velnedex.ballybet.core.managers.configuration

import app.config2.AdvancedBotProtectionConfiguration
import app.config4.ConfigurationItem

internal class AdvancedBotProtectionConfigFetchedAsync(
    private val manager: AppConfigurationManager,
    private val key: ConfigurationItem,
) {
    suspend operator fun invoke(): Boolean {
        val configuration = manager.getConfig(key, AdvancedBotProtectionConfiguration::class.java)
        if (configuration != null) {
            manager.geolocationConfiguration = configuration
        }
        // True only when a configuration was found and stored, false otherwise.
        return configuration != null
    }
}
