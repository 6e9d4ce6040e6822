/*
 * Suspending extensions that each collect one event-handler flow (login, route or logout events)
 * with its own collector. Each call suspends until its flow completes.
 */
package com.velnedex.ballybet.ui.common

import app.login.event.EventFlowType

internal suspend fun BaseVerticalViewModel.observeNavigationEvents() {
    verticalHandlerProvider.eventHandler.flowFor(EventFlowType.LoginEventFlow.instance).collect(EventCollector(this))
}

internal suspend fun BaseVerticalViewModel.observeRouteEvents() {
    verticalHandlerProvider.eventHandler.flowFor(EventFlowType.RouteEventFlow.instance).collect(EventsCollector(this))
}

internal suspend fun BaseVerticalViewModel.observeLogoutEvents() {
    verticalHandlerProvider.eventHandler.flowFor(EventFlowType.LogoutEventFlow.instance).collect(StatusCollector(this))
}
