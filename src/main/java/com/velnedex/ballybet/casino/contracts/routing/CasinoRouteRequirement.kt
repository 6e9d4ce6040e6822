package com.velnedex.ballybet.casino.contracts.routing

enum class CasinoRouteRequirement {
    LOGGED_IN,
    GEO_VERIFICATION,
    GEO_COMPLY,
    AGE_VERIFICATION,
    VAULT_IS_FEATURE_ENABLED,
    MARKETING_SUPPRESSION
}
