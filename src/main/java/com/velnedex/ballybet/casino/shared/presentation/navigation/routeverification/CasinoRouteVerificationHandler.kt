/*
 * Runs a route check and reports each stage through callbacks. It signals in-progress first. With
 * no route it falls back to the default action; otherwise the SDK routing API verifies the rule
 * and the result selects the success or failure callback. Any callback left null is skipped.
 */
package com.velnedex.ballybet.casino.shared.presentation.navigation.routeverification

import app.casino.routing.RouteConfig
import app.casino.routing.RoutingResult
import app.sdk.SdkServices
import com.velnedex.ballybet.casino.contracts.routing.CasinoRouteRequirement
import com.velnedex.ballybet.casino.contracts.routing.RoutingCallbacks
import contracts.routing.RoutingHandler

class CasinoRouteVerificationHandler(
    private val sharedSdk: SdkServices
) : RoutingHandler {
    override suspend fun verifyRoute(route: RouteConfig?, callbacks: RoutingCallbacks) {
        callbacks.onInProgress?.invoke()
        if (route == null) {
            callbacks.onDefaultAction?.invoke()
        } else {
            when (val result = sharedSdk.routingApi.verifyRule(route, callbacks)) {
                is RoutingResult.Success -> {
                    callbacks.onSuccess?.invoke()
                }
                is RoutingResult.FAIL -> {
                    // The failure callback receives the route type carried by the failed result.
                    callbacks.onFailure?.invoke(result.routeType)
                }
            }
        }
    }
}
