/*
 * Allows a route only when stored member data exists, and otherwise blocks it on the logged-in
 * requirement.
 */
package app.routing

import com.velnedex.ballybet.routing.models.RouteRequirement
import logging.Logger
import routeguard.RouteRequirementChecker
import routeresult.RouteCheckResult
import storage.LoginStorage

class LoggedInGuard(
  private val loginStorage: LoginStorage
) : RouteRequirementChecker {
  override fun requirement(): RouteRequirement = RouteRequirement.LOGGED_IN

  override fun check(): RouteCheckResult = try {
    if (loginStorage.getMemberData() != null) {
      RouteCheckResult.Allowed
    } else {
      RouteCheckResult.Blocked(RouteRequirement.LOGGED_IN)
    }
  } catch (e: IllegalArgumentException) {
    // A lookup failing with IllegalArgumentException is logged and counts as not logged in.
    Logger.error(e)
    RouteCheckResult.Blocked(RouteRequirement.LOGGED_IN)
  }
}
