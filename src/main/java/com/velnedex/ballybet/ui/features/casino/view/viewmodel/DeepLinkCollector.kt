/*
 * Routes each deep-link path by kind: casino paths go to the view model's events channel, sports
 * paths go back to the link provider before the vertical is switched, and vertical-agnostic paths
 * become a login-flow route event.
 */
package com.velnedex.ballybet.ui.features.casino.view.viewmodel

import app.login.event.LoginFlowEvent
import kotlinx.coroutines.flow.FlowCollector
import navigation.path.NavigationPath

class DeepLinkCollector constructor(
    private val model: CasinoViewModel
) : FlowCollector<NavigationPath> {

    override suspend fun emit(value: NavigationPath) {
        when(value) {
            is NavigationPath.Casino -> {
                // Suspends until the rendezvous channel is read, so the next link waits.
                model.events.send(value.path)
            }
            is NavigationPath.Sports -> {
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
