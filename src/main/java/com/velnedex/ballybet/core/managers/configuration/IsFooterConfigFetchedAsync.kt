/*
 * Saves a fetched FooterConfig into footerConfigs; since the let yields Unit, false means
 * getConfig returned null.
 */
package com.velnedex.ballybet.core.managers.configuration

import app.config4.ConfigurationItem
import app.footer.FooterConfig

suspend fun AppConfigurationManager.isFooterConfigFetchedAsync(request: ConfigurationItem) = getConfig(request, FooterConfig::class.java)?.let {
    footerConfigs = it
} != null
