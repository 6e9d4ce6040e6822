package com.velnedex.ballybet.routing.models

/**
 * A condition a route needs before it opens; RouteAction.failure receives the unmet one.
 */
enum class RouteRequirement {
    AGE_VERIFICATION,
    GEO_VERIFICATION,
    GEO_COMPLY,
    LOGGED_IN,
    MARKETING_SUPPRESSION,
    VAULT_IS_FEATURE_ENABLED
}
