/*
 * Pairs a ConfigurationKey with the URL configured for it.
 */
package app.config4

import configkeys.ConfigurationKey

data class ConfigurationItem(
    val configurationKey: ConfigurationKey,
    val url: String
)
