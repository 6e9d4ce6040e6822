/*
 * Route guard that allows navigation only while the remote feature configuration reports Vault as
 * enabled. Otherwise it blocks with VAULT_IS_FEATURE_ENABLED, the same value requirement()
 * reports.
 */
package routing.vault

import app.common.model.RemoteFeatureConfigurationProvider
import com.velnedex.ballybet.routing.models.RouteRequirement
import routeguard.RouteRequirementChecker
import routeresult.RouteCheckResult

class VaultFeatureRouteRequirement(
    private val remoteFeatureConfigurationProvider: RemoteFeatureConfigurationProvider
) : RouteRequirementChecker {

    /**
     * Queries the provider on every call instead of caching the result.
     */
    override fun check(): RouteCheckResult {
        return if (remoteFeatureConfigurationProvider.isVault()) {
            RouteCheckResult.Allowed
        } else {
            RouteCheckResult.Blocked(RouteRequirement.VAULT_IS_FEATURE_ENABLED)
        }
    }

    override fun requirement(): RouteRequirement = RouteRequirement.VAULT_IS_FEATURE_ENABLED
}
