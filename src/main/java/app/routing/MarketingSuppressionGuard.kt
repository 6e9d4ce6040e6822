/*
 * Blocks routes that require marketing suppression when the current session data marks marketing
 * as suppressed, and allows them otherwise.
 */
package app.routing

import session.ObserveSessionDataContract
import com.velnedex.ballybet.routing.models.RouteRequirement
import routeguard.RouteRequirementChecker
import routeresult.RouteCheckResult
import app.session3.SessionData

class MarketingSuppressionGuard(
  private val observeSessionDataUseCase: ObserveSessionDataContract
) : RouteRequirementChecker {
  override fun requirement(): RouteRequirement = RouteRequirement.MARKETING_SUPPRESSION

  override fun check(): RouteCheckResult =
    if ((observeSessionDataUseCase.value.value as SessionData).isMarketingSuppressed) {
      RouteCheckResult.Blocked(RouteRequirement.MARKETING_SUPPRESSION)
    } else {
      RouteCheckResult.Allowed
    }
}
