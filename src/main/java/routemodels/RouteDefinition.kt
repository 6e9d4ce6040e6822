package routemodels

import com.velnedex.ballybet.routing.models.RouteRequirement

/**
 * A route of the app: the URL path it matches, the screen pattern it leads to and the
 * requirements it must pass (null: none).
 */
data class RouteDefinition(
    val route: String,
    val pattern: String,
    val rules: List<RouteRequirement>?
)
