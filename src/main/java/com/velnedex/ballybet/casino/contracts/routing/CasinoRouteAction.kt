package com.velnedex.ballybet.casino.contracts.routing

/**
 * Actions to run when a casino route succeeds, fails, is in progress, or falls back to a default.
 *
 * @property success Invoked when the route succeeds.
 * @property failure Invoked with the route requirement when the route fails.
 * @property inProgress Invoked while the route is in progress.
 * @property default The default action.
 */
data class CasinoRouteAction(
    val success: () -> Unit = {},
    val failure: (CasinoRouteRequirement) -> Unit = {},
    val inProgress: () -> Unit = {},
    val default: () -> Unit = {}
)
