/*
 * Applies a selected jurisdiction state by first setting that state's static-asset base URL for
 * the current CDN environment. When the remote flag check passes, it also saves an environment
 * choice, sets the web CDN URL and syncs remote data. The stored environment is read once at the
 * start, so later steps use the value from before any selectEnvironment call here. The result is
 * the sync outcome, or false when the flag check fails.
 */
package com.velnedex.ballybet.features.geolocation.jurisdiction

import app.common.model.AppConfigurationProvider
import com.velnedex.ballybet.corecontract.StaticAssetsEnvironmentType as CDNEnvironmentType
import com.velnedex.ballybet.corecontract.EnvironmentType
import com.velnedex.ballybet.features.geolocation_contract.models.GeoState
import config.ConfigurationManager
import app.config.ConfigRepository
import app.config.RemoteFlagChecker
import app.environment.EnvironmentProvider
import kotlinx.coroutines.CoroutineScope
import logging.Logger

class StateConfigurationManager (
    private val environmentConfigurationManager: RemoteFlagChecker,
    private val environmentProvider: EnvironmentProvider,
    private val appConfigurationManager: ConfigRepository,
    private val appConfigurationProvider: AppConfigurationProvider
) : ConfigurationManager {

    override suspend fun selectState(scope: CoroutineScope, state: GeoState, isUserAction: Boolean, useAsHome: Boolean): Boolean {

        val localEnvironment = environmentProvider.getStoredEnvironment()
        // first throws NoSuchElementException if no profile state has the given key.
        val stateInfo = appConfigurationManager.userProfile.states.first{it.name == state.key}
        val staticAssets = stateInfo.staticAssets
        val expEnv = CDNEnvironmentType.from(appConfigurationProvider.getBuildType(), localEnvironment?.name)
        // The when is exhaustive over the five CDN environments, so a new enum value won't compile
        // until it is mapped here.
        val baseUrl = when (expEnv) {
            CDNEnvironmentType.INTEGRATION -> staticAssets.int10
            CDNEnvironmentType.LIVE -> staticAssets.live
            CDNEnvironmentType.CERT -> staticAssets.crt00
            CDNEnvironmentType.PREPROD -> staticAssets.pp22
            CDNEnvironmentType.NEW_PREPROD -> staticAssets.npe00
        }
         environmentProvider.updateBaseUrl("$baseUrl/")

        // The base URL above is already updated even when this check fails and the method returns
        // false.
        if (environmentConfigurationManager.checkFlag(scope)) {
            if (localEnvironment == null) {
                // No saved environment yet: persist the one matching the selected state
                val localEnvKey =
                    EnvironmentType.from(appConfigurationProvider.getBuildType(), state.key)
                environmentProvider.selectEnvironment(localEnvKey.value)
                Logger.info("STARTUP_DBG, Saved environment to storage: ${localEnvKey.value}")
            } else {
                if (isUserAction ) {
                    // With a stored environment, only user actions save anything: the current
                    // environment is saved again unless useAsHome asks for the state's own
                    // environment.
                    val localEnvKey = if (!useAsHome) {
                        localEnvironment.name
                    } else {
                        EnvironmentType.from(appConfigurationProvider.getBuildType(), state.key).value
                    }
                    environmentProvider.selectEnvironment(localEnvKey)
                    Logger.info("STARTUP_DBG, Saved environment to storage: $localEnvKey")
                }
            }

            Logger.info("STARTUP_DBG, LocalEnvironment was $localEnvironment")

            val localWebUrl = appConfigurationManager.userProfile.states.first{it.name == state.key}.staticAssets
            // This is decided from the environment read at the start, not from one saved above;
            // only a LIVE result takes liveweb, and otherwise, or when liveweb is null, the
            // current CDN URL is applied again.
            val webUrl = if (CDNEnvironmentType.from(appConfigurationProvider.getBuildType(), localEnvironment?.name) == CDNEnvironmentType.LIVE) localWebUrl.liveweb else null
            environmentProvider.updateCdnUrl(webUrl ?: environmentProvider.currentCDNUrl)
            // The cast throws ClassCastException if syncRemoteData returns anything other than a
            // Boolean.
            return appConfigurationManager.syncRemoteData(scope) as Boolean
        }
        return false
    }
}
