/*
 * Decides whether a route that needs age verification may open. Stored member data lets it
 * through. Without member data, the age-verification feature flag picks the block: age
 * verification when the flag is on, logged-in when it is off.
 */
package app.routing

import account.features.accountFeatures
import app.features.isFeatureEnabled
import storage.LoginStorage
import com.velnedex.ballybet.features.account.config.AccountFeatures
import com.velnedex.ballybet.routing.models.RouteRequirement
import logging.Logger
import routeguard.RouteRequirementChecker
import routeresult.RouteCheckResult
import sdk.Sdk

class AgeVerificationGuard(
    private val loginStorage: LoginStorage,
    private val ballySDK: Sdk
) : RouteRequirementChecker {
    override fun requirement(): RouteRequirement = RouteRequirement.AGE_VERIFICATION

    override fun check(): RouteCheckResult =
        try {
            when {
                // Stored member data alone allows the route, so the feature flag is read only for
                // callers without it.
                loginStorage.getMemberData() != null -> RouteCheckResult.Allowed
                ballySDK.accountFeatures.isFeatureEnabled(
                    AccountFeatures.AGE_VERIFICATION_REQUIRED
                ) -> RouteCheckResult.Blocked(RouteRequirement.AGE_VERIFICATION)
                else -> RouteCheckResult.Blocked(RouteRequirement.LOGGED_IN)
            }
        } catch (e: IllegalArgumentException) {
            // An IllegalArgumentException from either lookup is logged and treated as blocked on
            // age verification, never as allowed.
            Logger.error(e)
            RouteCheckResult.Blocked(RouteRequirement.AGE_VERIFICATION)
        }
}
