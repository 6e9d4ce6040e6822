package requirements

import com.velnedex.ballybet.casino.contracts.routing.CasinoRouteRequirement
import com.velnedex.ballybet.routing.models.RouteRequirement
import logging.Logger

/**
 * Logs a route requirement that was not met and names it as the casino does.
 */
object RouteRequirementLogger {
    fun log(requirement: RouteRequirement): CasinoRouteRequirement {
        Logger.d("Route requirement not met: $requirement")
        return CasinoRouteRequirement.valueOf(requirement.name)
    }
}
