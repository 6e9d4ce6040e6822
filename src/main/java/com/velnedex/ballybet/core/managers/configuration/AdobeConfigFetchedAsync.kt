/*
 * Reads the keyed entry through the manager as an AdobeCampaignConfiguration and stores it in the
 * manager's adobeConfiguration.
 */
package com.velnedex.ballybet.core.managers.configuration

import app.config2.AdobeCampaignConfiguration
import app.config4.ConfigurationItem

internal class AdobeConfigFetchedAsync(
    private val manager: AppConfigurationManager,
    private val key: ConfigurationItem,
) {
    suspend operator fun invoke(): Boolean {
        val configuration = manager.getConfig(key, AdobeCampaignConfiguration::class.java)
        // A null result leaves the value already held untouched and makes invoke return false.
        if (configuration != null) {
            manager.adobeConfiguration = configuration
        }
        return configuration != null
    }
}
