package app.geo

import app.features.isFeatureEnabled
import app.storage.KeyValueStorage
import com.velnedex.ballybet.features.location_handler_contract.config.LocationHandlerFeatures
import com.velnedex.ballybet.routing.models.RouteRequirement
import sdk.Sdk
import routeguard.RouteRequirementChecker
import routeresult.RouteCheckResult
import logging.Logger

/**
 * Route check for [RouteRequirement.GEO_COMPLY].
 * Reads the GeoComply verification flag from storage when the GeoComply feature is enabled,
 * otherwise the geo-fencing verification flag.
 */
class GeoComplyCheck(
    private val sdk: Sdk,
    private val storage: KeyValueStorage,
) : RouteRequirementChecker {
    override fun requirement(): RouteRequirement {
        return RouteRequirement.GEO_COMPLY
    }

    /**
     * Check whether the user has verified their location
     *
     * @return [RouteCheckResult.Allowed] if the stored flag is set, otherwise [RouteCheckResult.Blocked]
     */
    override fun check(): RouteCheckResult {
        Logger.forest.info("${GeoComplyCheck::class.java} isVerified Check")

        // The GeoComply feature flag picks which stored flag to trust; when it is off this check
        // reads the same geo-fencing flag as GeoVerificationCheck.
        val geoComplyEnabled = sdk.getFeatureSet("locationhandler").isFeatureEnabled(LocationHandlerFeatures.GEO_COMPLY)
        val key = if (geoComplyEnabled) "geo_comply_verified" else "geo_fencing_verified"
        // A missing flag counts as unverified; unlike GeoVerificationCheck there is no feature
        // gate that lets the check pass without a stored flag.
        val geoComplyVerified: Boolean = storage.get(key) ?: false

        return if (geoComplyVerified) RouteCheckResult.Allowed else RouteCheckResult.Blocked(RouteRequirement.GEO_COMPLY)
    }
}
