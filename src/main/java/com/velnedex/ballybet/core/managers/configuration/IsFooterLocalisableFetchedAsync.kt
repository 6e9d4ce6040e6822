/*
 * Fills localisableConfiguration and footerLocalisableConfigs from one fetched map; on null both
 * stay unchanged and false is returned.
 */
package com.velnedex.ballybet.core.managers.configuration

import app.config2.LocalisableConfiguration
import app.config4.ConfigurationItem
import mapping.toConfigMap

suspend fun AppConfigurationManager.isFooterLocalisableFetchedAsync(request: ConfigurationItem) = getConfig(request, Map::class.java)?.let {
    localisableConfiguration = LocalisableConfiguration(it.toConfigMap())
    footerLocalisableConfigs = it.toConfigMap()
} != null
