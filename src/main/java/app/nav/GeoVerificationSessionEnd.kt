package app.nav

import app.geo.GeoVerificationCheck
import logout.LogoutUseCase
import login.ObserveLoggedInStatusUseCase
import routeresult.RouteCheckResult

/**
 * Ends the member's session when the geolocation result leaves the location unverified: while geofencing is on,
 * a logged-in member whose stored verification did not pass (the same check the geo-verified routes make) is
 * logged out.
 */
class GeoVerificationSessionEnd(
    private val geoVerificationCheck: GeoVerificationCheck,
    private val loggedInStatus: ObserveLoggedInStatusUseCase,
    private val logoutUseCase: LogoutUseCase,
) : EndSessionResultHandler {

    override suspend fun handleEndSessionIfNeeded() {
        if (loggedInStatus.value.value && geoVerificationCheck.check() is RouteCheckResult.Blocked) {
            logoutUseCase.execute()
        }
    }
}
