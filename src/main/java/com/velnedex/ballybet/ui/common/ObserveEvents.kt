package com.velnedex.ballybet.ui.common

import app.login.event.EventFlowType

/**
 * Each of these suspends for the life of its flow, so it needs its own coroutine.
 */
internal suspend fun BaseVerticalViewModel.observeNavigationEvents() {
    verticalHandlerProvider.events.eventsFlow(EventFlowType.Navigation).flow.collect(EventCollector(this))
}

internal suspend fun BaseVerticalViewModel.observeRouteEvents() {
    verticalHandlerProvider.events.eventsFlow(EventFlowType.Route).flow.collect(EventsCollector(this))
}

/**
 * Every event on the logout flow leads to logout navigation, whatever its type.
 */
internal suspend fun BaseVerticalViewModel.observeLogoutEvents() {
    verticalHandlerProvider.events.eventsFlow(EventFlowType.Logout).flow.collect(StatusCollector(this))
}
