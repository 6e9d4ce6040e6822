package com.velnedex.ballybet.core.managers.configuration

import app.config2.SoldaVanMenuConfiguration
import app.config4.ConfigurationItem

/**
 * Returns false without touching soldaVanMenuConfiguration when getConfig returns null.
 */
suspend fun AppConfigurationManager.isSoldaVanMenuConfigFetchedAsync(request: ConfigurationItem) =
    getConfig(request, SoldaVanMenuConfiguration::class.java)?.let {
        soldaVanMenuConfiguration = it
    } != null
