package contracts

import routemodels.RouteDefinition
import routeresult.RouteCheckResult

/**
 * Checks a route's requirements and says whether the route may be opened.
 */
interface RouteVerifier {
    suspend fun verifyRule(route: RouteDefinition): RouteCheckResult
}
