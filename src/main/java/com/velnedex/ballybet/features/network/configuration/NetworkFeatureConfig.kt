package com.velnedex.ballybet.features.network.configuration

import app.features.FeatureSet

/**
 * The "network" feature set that the bot protection checks read: advanced bot protection is off until the remote
 * feature config turns it on.
 */
val networkConfig = FeatureSet(
    name = "network",
    featureMap = mapOf(NetworkFeatures.ADVANCED_BOT_PROTECTION to false),
    strictMode = false
)
