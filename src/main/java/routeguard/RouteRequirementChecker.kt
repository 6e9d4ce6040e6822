package routeguard

import com.velnedex.ballybet.routing.models.RouteRequirement
import routeresult.RouteCheckResult

/**
 * Checks one route requirement: [requirement] names it, [check] tells whether it is met now.
 */
interface RouteRequirementChecker {
    fun requirement(): RouteRequirement

    fun check(): RouteCheckResult
}
