package com.velnedex.ballybet.features.network.configuration

import app.features.FeatureKey

/**
 * The features of the "network" feature set.
 */
enum class NetworkFeatures : FeatureKey {
    ADVANCED_BOT_PROTECTION;

    override val fullName: String
        get() = "network/${name.lowercase()}"
}
