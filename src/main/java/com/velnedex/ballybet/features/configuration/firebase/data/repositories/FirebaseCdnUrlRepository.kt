package com.velnedex.ballybet.features.configuration.firebase.data.repositories

import Ni.h_2
import androidx.lifecycle.LifecycleOwner
import com.velnedex.ballybet.features.configuration.firebase.data.handler.FirebaseConfigFlowHandler
import configflow.ConfigFlowProvider
import kotlinx.coroutines.flow.MutableStateFlow
import model.CdnUrlConfig
import remoteconfig.RemoteConfigProvider

/**
 * Exposes the "cdn_url" remote value as a flow of CdnUrlConfig.
 */
internal class FirebaseCdnUrlRepository(
    private val remoteConfig: RemoteConfigProvider,
    gson: h_2,
    private val lifecycleOwner: LifecycleOwner,
) : ConfigFlowProvider<CdnUrlConfig> {

    /**
     * The handler starts fetching and collecting as soon as the repository is built.
     */
    private val flowHandler = FirebaseConfigFlowHandler(
        remoteConfig = remoteConfig,
        lifecycleOwner = lifecycleOwner,
        getConfigurationKeyFunc = { "cdn_url" },
        type = CdnUrlConfig::class.java,
        defaultValue = cdnUrlConfig,
        gson = gson,
    )

    override fun configFlow(): MutableStateFlow<CdnUrlConfig> {
        return flowHandler.configFlow()
    }

    companion object {
        /**
         * Shared default, used until a parsed "cdn_url" value arrives.
         */
        private val cdnUrlConfig = CdnUrlConfig()
    }
}
