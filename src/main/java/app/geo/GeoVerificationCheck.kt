package app.geo

import app.features.isFeatureEnabled
import app.storage.KeyValueStorage
import com.velnedex.ballybet.features.geolocation.config.GeoLocationFeatures
import com.velnedex.ballybet.routing.models.RouteRequirement
import sdk.Sdk
import routeguard.RouteRequirementChecker
import routeresult.RouteCheckResult
import logging.Logger
import geolocation.geoLocationConfig

/**
 * Route check for [RouteRequirement.GEO_VERIFICATION].
 * Only applies when the geo-fencing feature is enabled; the verification flag is read from storage.
 */
class GeoVerificationCheck(
    private val sdk: Sdk,
    private val storageImpl: KeyValueStorage,
) : RouteRequirementChecker {
    override fun requirement(): RouteRequirement {
        return RouteRequirement.GEO_VERIFICATION
    }

    /**
     * Check whether the user has verified their location
     *
     * @return [RouteCheckResult.Allowed] if geo-fencing is disabled or the location is verified,
     * otherwise [RouteCheckResult.Blocked]
     */
    override fun check(): RouteCheckResult {
        // When geo-fencing is off the check always passes and storage is never read.
        val featureEnabled = sdk.geoLocationConfig().isFeatureEnabled(GeoLocationFeatures.GEO_FENCING)
        if (!featureEnabled) return RouteCheckResult.Allowed

        // A missing flag counts as unverified, so a user with nothing stored is blocked.
        val geoFencingVerified: Boolean = storageImpl.get("geo_fencing_verified") ?: false
        // Logs the resolved flag value, including the false used when nothing was stored.
        Logger.forest.info("${GeoVerificationCheck::class.java} isVerified Check: $geoFencingVerified")
        return if (geoFencingVerified) RouteCheckResult.Allowed else RouteCheckResult.Blocked(RouteRequirement.GEO_VERIFICATION)
    }
}
