package geolocation

import app.features.FeatureSet
import app.sdk.Sdk
import com.velnedex.ballybet.features.geolocation.config.GeoLocationFeatures

val featureDefaults = mapOf(
    GeoLocationFeatures.GEO_FENCING to true,
    GeoLocationFeatures.STATE_SELECTOR to true
)

val geolocationConfig = FeatureSet(
    key = "geolocation",
    defaults = featureDefaults,
    remoteSyncEnabled = false
)

/**
 * Looks up the set by the same "geolocation" key that geolocationConfig uses.
 */
fun Sdk.forProvider(): FeatureSet = this.getFeatureSet("geolocation")
