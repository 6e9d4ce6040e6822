package com.velnedex.ballybet.ui.features.casino.routing

import app.casino.routing.RouteConfig
import app.casino.routing.RoutingResult
import com.velnedex.ballybet.casino.contracts.routing.CasinoRouteRequirement
import com.velnedex.ballybet.casino.contracts.routing.RoutingCallbacks
import com.velnedex.ballybet.routing.RouteRuleOrchestrator
import com.velnedex.ballybet.routing.models.RouteRequirement
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import routeguard.RouteRequirementChecker
import routeresult.RouteCheckResult

class RoutingApiImplTest {

    /** The app's orchestrator with the given requirements unmet and every other one met. */
    private fun routing(vararg unmet: RouteRequirement) = RoutingApiImpl(RouteRuleOrchestrator().apply {
        RouteRequirement.entries.forEach { requirement ->
            rules += object : RouteRequirementChecker {
                override fun requirement() = requirement
                override fun check() =
                    if (requirement in unmet) RouteCheckResult.Blocked(requirement) else RouteCheckResult.Allowed
            }
        }
    })

    private fun RoutingApiImpl.verify(vararg requirements: CasinoRouteRequirement) = runBlocking {
        verifyRule(RouteConfig("/game/.*", "game", null, requirements.toList()), RoutingCallbacks())
    }

    @Test
    fun `a casino route opens when its requirements are met and names the first unmet one otherwise`() {
        assertEquals(RoutingResult.Success, routing().verify(CasinoRouteRequirement.LOGGED_IN, CasinoRouteRequirement.GEO_COMPLY))
        assertEquals(RoutingResult.Success, routing(RouteRequirement.LOGGED_IN).verify(CasinoRouteRequirement.GEO_COMPLY))

        // Each casino requirement reaches the app's checker of the same name and comes back under its own name.
        for (requirement in CasinoRouteRequirement.entries) {
            val unmet = RouteRequirement.valueOf(requirement.name)
            assertEquals(RoutingResult.FAIL(requirement), routing(unmet).verify(requirement))
        }
        assertEquals(
            RoutingResult.FAIL(CasinoRouteRequirement.AGE_VERIFICATION),
            routing(RouteRequirement.AGE_VERIFICATION, RouteRequirement.MARKETING_SUPPRESSION)
                .verify(CasinoRouteRequirement.AGE_VERIFICATION, CasinoRouteRequirement.MARKETING_SUPPRESSION),
        )
    }
}
