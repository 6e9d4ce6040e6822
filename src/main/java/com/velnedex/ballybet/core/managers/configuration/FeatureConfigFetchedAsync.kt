/*
 * Reads the keyed entry as a FeatureConfigurationResponse and, when present, hands it to the
 * manager's featureConfigurationManager instead of storing it in a field.
 */
package com.velnedex.ballybet.core.managers.configuration

import app.config2.FeatureConfigurationResponse
import app.config4.ConfigurationItem

internal class FeatureConfigFetchedAsync(
    private val manager: AppConfigurationManager,
    private val key: ConfigurationItem,
) {
    suspend operator fun invoke(): Boolean {
        val configuration = manager.getConfig(key, FeatureConfigurationResponse::class.java)
        if (configuration != null) {
            // consumeState is the only effect here, and a null response skips it.
            manager.featureConfigurationManager.consumeState(configuration)
        }
        // Counts as fetched even when no feature configuration was returned.
        return true
    }
}
