/*
 * Binds FirebaseConfigFlowHandler to the fixed "cdn_url" key and forwards its state flow, so
 * consumers receive parsed FirebaseCdnUrls and only ever read through the handler.
 */
package com.velnedex.ballybet.features.configuration.firebase.data.repositories

import app.firebase.FirebaseCdnUrls
import app.remoteconfig.RemoteConfigSource
import app.state3.StateFlowProvider
import com.google.gson.Gson
import androidx.lifecycle.LifecycleOwner
import com.velnedex.ballybet.features.configuration.firebase.data.handler.FirebaseConfigFlowHandler
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Exposes the "cdn_url" remote value as a flow of FirebaseCdnUrls.
 */
internal class FirebaseCdnUrlRepository(
    private val remoteConfig: RemoteConfigSource,
    gson: Gson,
    private val lifecycleOwner: LifecycleOwner,
) : StateFlowProvider<FirebaseCdnUrls> {

    /**
     * Created along with the repository, so constructing it immediately starts the handler's fetch
     * and its update collection on lifecycleOwner.
     */
    private val flowHandler = FirebaseConfigFlowHandler(
        remoteConfig = remoteConfig,
        lifecycleOwner = lifecycleOwner,
        getConfigurationKeyFunc = { "cdn_url" },
        type = FirebaseCdnUrls::class.java,
        defaultValue = cdnUrlConfig,
        gson = gson,
    )

    override fun getStateFlow(): MutableStateFlow<FirebaseCdnUrls> {
        return flowHandler.getStateFlow()
    }

    companion object {
        /**
         * Default-constructed value shared by all instances, held by the flow until a parse
         * succeeds.
         */
        private val cdnUrlConfig = FirebaseCdnUrls()
    }
}
