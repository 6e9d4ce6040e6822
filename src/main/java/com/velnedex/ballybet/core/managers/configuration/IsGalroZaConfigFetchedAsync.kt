/*
 * Fetches the GalroZa configuration, prefixes its image paths with the environment's default URL
 * and stores it; returns true only when a configuration was stored.
 */
package com.velnedex.ballybet.core.managers.configuration

import formatting.formatImageDirectory
import app.config2.GalroZaConfiguration
import app.config4.ConfigurationItem

suspend fun AppConfigurationManager.isGalroZaConfigFetchedAsync(
    request: ConfigurationItem
): Boolean {
    return getConfig(request, GalroZaConfiguration::class.java)?.run {
        val folderPath: String = environmentProviderImpl.getDefaultUrl().formatImageDirectory(imageDirectory)
        // Plain concatenation, with no separator added between the two parts.
        val bgFile: String = environmentProviderImpl.getDefaultUrl() + imageBgDirectory
        withImageDirectories(folderPath, bgFile)
    }?.let {
        galroZaConfiguration = it
    } != null
}
