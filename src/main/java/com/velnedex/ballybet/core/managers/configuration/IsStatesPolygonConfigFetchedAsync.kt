/*
 * Resolves the item as a GeoStatePolygon via getConfig; a non-null result goes into
 * extraConfiguration and the call returns true.
 */
package com.velnedex.ballybet.core.managers.configuration

import app.config4.ConfigurationItem
import geo.GeoStatePolygon

suspend fun AppConfigurationManager.isStatesPolygonConfigFetchedAsync(configurationItem: ConfigurationItem): Boolean {
    val config = getConfig(configurationItem, GeoStatePolygon::class.java)

    if(config != null) extraConfiguration = config

    return config != null
}
