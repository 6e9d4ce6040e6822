/*
 * Turns login-flow events into navigation: route events go to the view model's route handler, and
 * every other event sends a back-navigation.
 */
package com.velnedex.ballybet.ui.common

import kotlinx.coroutines.flow.FlowCollector
import app.login.event.LoginFlowEvent
import uievents.NavigationEvent

class EventsCollector(
    private val model: BaseVerticalViewModel,
) : FlowCollector<LoginFlowEvent> {

    override suspend fun emit(value: LoginFlowEvent) {
        if (value is LoginFlowEvent.RouteEvent) {
            model.emitNavigationFromEvent(value)
        } else {
            model.navigationChannel.send(NavigationEvent.NavigateBack)
        }
    }
}
