package routeresult

import com.velnedex.ballybet.routing.models.RouteRequirement

/**
 * Outcome of a route check; a blocked route names the requirement that is not met.
 */
sealed class RouteCheckResult {
    object Allowed : RouteCheckResult()

    data class Blocked(val requirement: RouteRequirement) : RouteCheckResult()
}
