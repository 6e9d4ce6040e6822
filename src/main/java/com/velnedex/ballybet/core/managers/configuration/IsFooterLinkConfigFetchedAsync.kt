/*
 * Fills linksConfiguration and footerLinksConfigs from one fetched map, each via its own
 * toConfigMap call; on null neither changes and false is returned.
 */
package com.velnedex.ballybet.core.managers.configuration

import app.config2.LinksConfiguration
import app.config4.ConfigurationItem
import mapping.toConfigMap

suspend fun AppConfigurationManager.isFooterLinkConfigFetchedAsync(request: ConfigurationItem) = getConfig(request, Map::class.java)?.let {
    linksConfiguration = LinksConfiguration(it.toConfigMap())
    footerLinksConfigs = it.toConfigMap()
} != null
