/*
 * Stores the fetched GeoLocationConfiguration in legalConfiguration; returns false and leaves it
 * unchanged when getConfig gives null.
 */
package com.velnedex.ballybet.core.managers.configuration

import app.config2.GeoLocationConfiguration
import app.config4.ConfigurationItem

suspend fun AppConfigurationManager.isGeolocationConfigFetchedAsync(request: ConfigurationItem) = getConfig(request, GeoLocationConfiguration::class.java)?.let {
    legalConfiguration = it
} != null
