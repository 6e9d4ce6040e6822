/*
 * Declares two geolocation feature defaults, both on, and wraps them in a non-strict FeatureSet
 * named geolocation. The Sdk extension looks up the set by that same name.
 */
package geolocation

import app.features.FeatureSet
import sdk.Sdk
import com.velnedex.ballybet.features.geolocation.config.GeoLocationFeatures

val featureDefaults = mapOf(
    GeoLocationFeatures.GEO_FENCING to true,
    GeoLocationFeatures.STATE_SELECTOR to true
)

val geolocationConfig = FeatureSet(
    name = "geolocation",
    featureMap = featureDefaults,
    strictMode = false
)

fun Sdk.geoLocationConfig(): FeatureSet = this.getFeatureSet("geolocation")
