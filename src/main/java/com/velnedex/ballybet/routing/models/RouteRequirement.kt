package com.velnedex.ballybet.routing.models

/**
 * A condition a route needs before it opens; RouteAction.failure receives the unmet one.
 */
enum class RouteRequirement {
    AGE,
    GEO,
    LOGGED,
    MARKETING,
    VAULT
}
