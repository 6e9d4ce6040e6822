/*
 * Dispatches each deep link path onto the sports view model: sports paths go to its events flow,
 * casino paths are handed to the deeplink provider before the vertical switches, and
 * vertical-agnostic paths become login route events carrying the close-button flag.
 */
package com.velnedex.ballybet.ui.features.sports.view

import kotlinx.coroutines.flow.FlowCollector
import app.login.event.LoginFlowEvent
import navigation.path.NavigationPath

class DeepLinkCollector(private val model: SportsViewModel) : FlowCollector<NavigationPath> {
    override suspend fun emit(value: NavigationPath) {
        when (value) {
            is NavigationPath.Sports -> {
                model.events.emit(value.path)
            }

            is NavigationPath.Casino -> {
                model.deeplinkProvider.handle(value)
                model.switchVertical()
            }

            is NavigationPath.VerticalAgnostic -> {
                model.emitNavigationFromEvent(
                    LoginFlowEvent.RouteEvent(
                        value.path,
                        value.shouldShowCloseButton
                    )
                )
            }
        }
    }
}
