/*
 * Reads the keyed entry through the manager as a CookieConsentConfiguration, stores it as
 * cookieConsentContent, and returns true only if it was present.
 */
package com.velnedex.ballybet.core.managers.configuration

import app.config2.CookieConsentConfiguration
import app.config4.ConfigurationItem

internal class CookieConsentConfigFetchedAsync(
    private val manager: AppConfigurationManager,
    private val key: ConfigurationItem,
) {
    suspend operator fun invoke(): Boolean {
        val configuration = manager.getConfig(key, CookieConsentConfiguration::class.java)
        // A null result leaves the existing content in place.
        if (configuration != null) {
            manager.cookieConsentContent = configuration
        }
        return configuration != null
    }
}
