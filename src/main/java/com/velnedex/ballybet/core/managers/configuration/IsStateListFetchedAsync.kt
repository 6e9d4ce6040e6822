package com.velnedex.ballybet.core.managers.configuration

import app.config2.StateList
import app.config4.ConfigurationItem
import app.util.compareVersions
import com.velnedex.ballybet.corecontract.configuration.offline.CoreOfflineFeatures
import app.core.offline.getCoreOfflineConfig

/**
 * Filters states by minimum app version and updates the single-state offline flag; both run only
 * when the list parsed.
 */
suspend fun AppConfigurationManager.isStateListFetchedAsync(configurationItem: ConfigurationItem): Boolean {
    val stateList = getConfig(configurationItem, StateList::class.java)

    if (stateList != null) {
        // A state with a minimum version is kept only when compareVersions returns zero or more
        // against the app version.
        stateListConfiguration = StateList(
            states = stateList.states.filter { state ->
                state.androidMinAppVersion
                    ?.let { minVersion ->
                        compareVersions(minVersion, versionManager.provider.getAppVersion().name) >= 0
                    } ?: true // states without a configured min app version are kept
            },
            partnerAppStates = stateList.partnerAppStates
        )

        // userProfile is the filtered list just stored, so states this version lacks don't count.
        val singleState = userProfile.states.size == 1

        sdk.setFeatureEnabled(
            featureSet = sdk.getCoreOfflineConfig(),
            feature = CoreOfflineFeatures.SINGLE_STATE,
            enabled = singleState
        )
    }

    return stateList != null
}
