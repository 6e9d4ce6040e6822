package com.velnedex.ballybet.features.location_handler_contract.config

import app.features.FeatureKey

/**
 * The features of the "locationhandler" feature set; a remote feature "<name>" of module
 * "locationhandler" matches the constant of the same name in lower case.
 */
enum class LocationHandlerFeatures : FeatureKey {
    GEO_COMPLY;

    override val fullName: String
        get() = "locationhandler/${name.lowercase()}"
}
