/*
 * Holds the services the state-change flow needs and, once registered, collects the state
 * observable in the given lifecycle scope, passing each state to StateChangeCollector, which reads
 * these public properties.
 */
package com.velnedex.ballybet.ui.features.statechange

import android.content.res.Resources
import androidx.lifecycle.LifecycleCoroutineScope
import app.config.ConfigRepository
import app.casino.cache.GameCacheApi
import com.velnedex.ballybet.features.geolocation.jurisdiction.StateChangeObservable
import kotlinx.coroutines.launch
import logging.Logger
import logout.LogoutUseCase
import utils.IntentUtils
import preferences.VerticalTypeSource

class StateChangeHandler(
    val intentUtils: IntentUtils,
    val stateSelectedObservable: StateChangeObservable,
    val verticalProvider: VerticalTypeSource,
    val scope: LifecycleCoroutineScope,
    val appConfigurationManager: ConfigRepository,
    val cacheApi: GameCacheApi,
    val resources: Resources,
    val logoutUseCase: LogoutUseCase,
) {

    fun registerStateChangeCallbacks() {

        Logger.log("STATECHANGE - Registering state change callback")

        // Captured once at registration, so a vertical set later does not stop the collector from
        // overwriting it on each state change.
        val handleVerticalType = verticalProvider.getVertical() != null

        // Collects for as long as the given scope is alive
        scope.launch {
            stateSelectedObservable
                .stateFlow
                .collect(StateChangeCollector(this@StateChangeHandler, handleVerticalType))
        }
    }
}
