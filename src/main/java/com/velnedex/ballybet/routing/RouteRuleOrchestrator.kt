/*
 * Checks a route's requirements in their listed order against the registered checkers and returns
 * the first Blocked result, so list order decides which requirement is reported; a route whose
 * rules are null is always Allowed.
 */
package com.velnedex.ballybet.routing

import routeguard.RouteRequirementChecker
import contracts.RouteVerifier
import routeresult.RouteCheckResult
import routemodels.RouteDefinition

/**
 * Evaluates all rules required by a [RouteDefinition].
 * Non-supported requirements are ignored (not returned).
 */
class RouteRuleOrchestrator : RouteVerifier {
    /**
     * If two checkers report the same requirement, find returns only the first one added, so the
     * later one is never consulted.
     */
    val rules: MutableList<RouteRequirementChecker> = mutableListOf()

    override suspend fun verifyRule(route: RouteDefinition): RouteCheckResult {
        val requirements = route.rules ?: return RouteCheckResult.Allowed

        for (requirement in requirements) {
            val checker = rules.find { it.requirement() == requirement }
            val outcome = checker?.check()
            if (outcome is RouteCheckResult.Blocked) return outcome
        }
        return RouteCheckResult.Allowed
    }
}
