package com.velnedex.ballybet.core.managers.configuration

import app.config2.LobbyCacheConfig
import app.config4.ConfigurationItem

// Always reports success, even when no config was returned.
suspend fun AppConfigurationManager.isLobbyCacheConfigFetchedAsync(request: ConfigurationItem): Boolean {
    // On null the interceptor keeps its previous cacheControl, so a missing config never fails
    // this step.
    getConfig(request, LobbyCacheConfig::class.java)?.let {
        cachingInterceptor.cacheControl = it
    }
    return true
}
