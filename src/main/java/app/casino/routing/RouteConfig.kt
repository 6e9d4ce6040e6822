package app.casino.routing

import com.velnedex.ballybet.casino.contracts.routing.CasinoRouteRequirement

/**
 * A casino route to check: its path, its name, where it redirects, and the requirements it must
 * pass (null: none).
 */
data class RouteConfig(
    val path: String,
    val name: String,
    val redirect: String? = null,
    val requirements: List<CasinoRouteRequirement>? = null,
)
