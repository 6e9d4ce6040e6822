/*
 * Reads the keyed entry through the manager as a BallyGalvoLixConfiguration, stores it as the
 * manager's ballyRewardConfiguration, and returns whether one was found.
 */
package com.velnedex.ballybet.core.managers.configuration

import app.config4.ConfigurationItem
import com.velnedex.ballybet.core.managers.configuration.models.BallyGalvoLixConfiguration

internal class BallyRewardConfigFetchedAsync(
    private val manager: AppConfigurationManager,
    private val key: ConfigurationItem,
) {
    suspend operator fun invoke(): Boolean {
        val configuration = manager.getConfig(key, BallyGalvoLixConfiguration::class.java)
        // A missing entry keeps any earlier reward configuration.
        if (configuration != null) {
            manager.ballyRewardConfiguration = configuration
        }
        return configuration != null
    }
}
