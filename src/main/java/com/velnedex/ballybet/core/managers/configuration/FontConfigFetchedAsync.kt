/*
 * Reads the keyed entry through the manager as a VentureFontConfiguration, stores it as
 * ventureFont, and reports whether a configuration was returned.
 */
package com.velnedex.ballybet.core.managers.configuration

import app.config2.VentureFontConfiguration
import app.config4.ConfigurationItem

internal class FontConfigFetchedAsync(
    private val manager: AppConfigurationManager,
    private val key: ConfigurationItem,
) {
    suspend operator fun invoke(): Boolean {
        val configuration = manager.getConfig(key, VentureFontConfiguration::class.java)
        // A null result keeps the earlier font.
        if (configuration != null) {
            manager.ventureFont = configuration
        }
        return configuration != null
    }
}
