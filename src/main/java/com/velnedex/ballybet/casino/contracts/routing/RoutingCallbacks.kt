package com.velnedex.ballybet.casino.contracts.routing

/**
 * What a casino route check reports back: the route may open, a requirement failed (the one
 * named), the check is running, or there was no route to check (the default action). Each is
 * optional.
 */
data class RoutingCallbacks(
    val onSuccess: (() -> Unit)? = null,
    val onFailure: ((CasinoRouteRequirement) -> Unit)? = null,
    val onInProgress: (() -> Unit)? = null,
    val onDefaultAction: (() -> Unit)? = null,
)
