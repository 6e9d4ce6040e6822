package routing

import app.casino.routing.RouteConfig
import app.casino.routing.RoutingResult
import com.velnedex.ballybet.casino.contracts.routing.RoutingCallbacks

/**
 * Route verification for the casino: checks a route's requirements and says whether it may open,
 * or which requirement it failed.
 */
interface RoutingApi {
    suspend fun verifyRule(config: RouteConfig, callbacks: RoutingCallbacks): RoutingResult
}
