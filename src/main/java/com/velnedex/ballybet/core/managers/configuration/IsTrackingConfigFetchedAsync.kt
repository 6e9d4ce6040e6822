/*
 * Fetches the remote tracking configuration into the manager; returns false, leaving the stored
 * value untouched, when getConfig yields null.
 */
package com.velnedex.ballybet.core.managers.configuration

import app.config3.ResponseTrackingConfigRemote
import app.config4.ConfigurationItem

suspend fun AppConfigurationManager.isTrackingConfigFetchedAsync(
    request: ConfigurationItem
): Boolean {
    return getConfig(request, ResponseTrackingConfigRemote::class.java)?.let {
        trackingConfiguration = it
    } != null
}
