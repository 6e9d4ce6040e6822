/*
 * Reacts to each geolocation state change by picking a vertical for the new state, storing it only
 * if none was set when collection began, then clearing the game cache, marking sections empty,
 * logging out and restarting the app.
 */
package com.velnedex.ballybet.ui.features.statechange

import com.velnedex.ballybet.R
import com.velnedex.ballybet.casino.shared.data.cache.SectionCacheState
import com.velnedex.ballybet.core.navigation.models.VerticalType
import com.velnedex.ballybet.features.geolocation_contract.models.GeoState
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class StateChangeCollector(
    private val handler: StateChangeHandler,
    private val hasVertical: Boolean,
) : FlowCollector<GeoState> {

    override suspend fun emit(value: GeoState) {

        Logger.log("STATECHANGE - On state change")

        // get selected vertical for the value state
        val verticalType = handler.appConfigurationManager.getUserProfile().states
            .firstOrNull { value.key == it.name }
            ?.supportedVerticals
            ?.get(0)
            ?: handler.resources.getString(R.string.gs_ui_sportsbook_section)

        // The string is the matched state's first supported vertical, or the sportsbook resource
        // when no profile state matches or its list is null; a null from fromValue leaves the
        // stored vertical unchanged.
        val verticalTypeLocal = VerticalType.fromValue(verticalType)

        if (!hasVertical) {
            verticalTypeLocal?.let { handler.verticalProvider.setVertical(it) }
        }

        handler.cacheApi.clearCache()

        handler.cacheApi.setSectionCacheState(SectionCacheState.EMPTY)
        handler.logoutUseCase.logout()
        handler.intentUtils.restartApp(true)
    }
}
