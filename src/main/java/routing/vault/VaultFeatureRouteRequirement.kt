package routing.vault

import app.common.model.RemoteFeatureConfigurationProvider
import com.velnedex.ballybet.routing.models.RouteRequirement
import routing.requirements.RouteRequirementChecker
import routing.result.RouteCheckResult

/**
 * Gates vault routes on a remote feature flag read at each evaluation.
 */
class VaultFeatureRouteRequirement(
    private val remoteFeatureConfigurationProvider: RemoteFeatureConfigurationProvider
) : RouteRequirementChecker {

    override fun evaluate(): RouteCheckResult {
        return if (remoteFeatureConfigurationProvider.isVaultFeatureEnabled()) {
            RouteCheckResult.Allowed
        } else {
            // The blocked result names the same requirement this checker reports, so callers can
            // tell which check failed.
            RouteCheckResult.Blocked(RouteRequirement.VAULT_IS_FEATURE_ENABLED)
        }
    }

    override val routeRequirement: RouteRequirement
        get() = RouteRequirement.VAULT_IS_FEATURE_ENABLED
}
