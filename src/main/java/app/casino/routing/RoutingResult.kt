/*
 * Routing outcome: Success carries nothing, while FAIL names the requirement behind the failure.
 */
package app.casino.routing

import com.velnedex.ballybet.casino.contracts.routing.CasinoRouteRequirement

sealed class RoutingResult {
    object Success: RoutingResult()
    data class FAIL(val routeType: CasinoRouteRequirement) : RoutingResult()
}
