/*
 * Checks whether a casino route may be opened by translating its RouteConfig into a
 * RouteDefinition and asking the injected RouteVerifier. Each CasinoRouteRequirement maps onto the
 * RouteRequirement of the same name. Allowed becomes RoutingResult.Success, and Blocked becomes
 * RoutingResult.FAIL holding what RouteRequirementLogger.log returns for the blocking requirement.
 */
package com.velnedex.ballybet.ui.features.casino.routing

import com.velnedex.ballybet.casino.contracts.routing.CasinoRouteRequirement
import com.velnedex.ballybet.casino.contracts.routing.RoutingCallbacks
import com.velnedex.ballybet.routing.models.RouteRequirement
import app.casino.routing.RouteConfig
import app.casino.routing.RoutingResult
import contracts.RouteVerifier
import requirements.RouteRequirementLogger
import routemodels.RouteDefinition
import routeresult.RouteCheckResult
import routing.RoutingApi

public class RoutingApiImpl(
    private val routingRuleOrchestrator: RouteVerifier
) : RoutingApi {
    override suspend fun verifyRule(config: RouteConfig, callbacks: RoutingCallbacks): RoutingResult {
        // The converted callbacks are not passed on to the orchestrator
        callbacks.toAppData()
        // config.path becomes the route and config.name the pattern; a null requirements list
        // stays null in the definition rather than becoming empty.
        return when (val result = routingRuleOrchestrator.verifyRule(
            RouteDefinition(
                route = config.path,
                pattern = config.name,
                rules = config.requirements?.map { requirement ->
                    when (requirement) {
                        // The when is used as a value with no else branch, so the compiler
                        // requires every CasinoRouteRequirement to be listed and a new value must
                        // be mapped here.
                        CasinoRouteRequirement.LOGGED_IN -> RouteRequirement.LOGGED_IN
                        CasinoRouteRequirement.GEO_VERIFICATION -> RouteRequirement.GEO_VERIFICATION
                        CasinoRouteRequirement.GEO_COMPLY -> RouteRequirement.GEO_COMPLY
                        CasinoRouteRequirement.AGE_VERIFICATION -> RouteRequirement.AGE_VERIFICATION
                        CasinoRouteRequirement.VAULT_IS_FEATURE_ENABLED -> RouteRequirement.VAULT_IS_FEATURE_ENABLED
                        CasinoRouteRequirement.MARKETING_SUPPRESSION -> RouteRequirement.MARKETING_SUPPRESSION
                    }
                }?.toList()
            ))
        ) {
            is RouteCheckResult.Allowed -> {
                RoutingResult.Success
            }
            is RouteCheckResult.Blocked -> {
                RoutingResult.FAIL(
                    RouteRequirementLogger.log(result.requirement)
                )
            }
        }
    }
}

/**
 * Returns onSuccess, or a no-op lambda when it is null, paired with a handler that logs each
 * requirement it receives.
 */
private fun RoutingCallbacks.toAppData(): Pair<() -> Unit, (RouteRequirement) -> Unit> {
    val onRequirement: (RouteRequirement) -> Unit = { RouteRequirementLogger.log(it) }
    return Pair(onSuccess ?: {}, onRequirement)
}
