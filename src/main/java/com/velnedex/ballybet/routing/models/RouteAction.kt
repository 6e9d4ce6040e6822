/*
 * Bundles four callbacks, each a no-op by default, so callers supply only the outcomes they
 * handle.
 */
package com.velnedex.ballybet.routing.models

data class RouteAction(
    val success: () -> Unit = {},
    val failure: (RouteRequirement) -> Unit = {},
    val inProgress: () -> Unit = {},
    val defaultAction: () -> Unit = {}
) {
    override fun toString() = "RouteAction(success=$success, failure=$failure, inProgress=$inProgress, default=$defaultAction)"
}
