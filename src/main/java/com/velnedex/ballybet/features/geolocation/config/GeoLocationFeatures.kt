package com.velnedex.ballybet.features.geolocation.config

import app.features.FeatureKey

/**
 * The features of the "geolocation" feature set; a remote feature "<name>" of module "geolocation"
 * matches the constant of the same name in lower case.
 */
enum class GeoLocationFeatures : FeatureKey {
    GEO_FENCING,
    STATE_SELECTOR;

    override val fullName: String
        get() = "geolocation/${name.lowercase()}"
}
