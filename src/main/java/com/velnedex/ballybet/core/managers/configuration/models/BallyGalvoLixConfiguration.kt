package com.velnedex.ballybet.core.managers.configuration.models

import Oi.b_2
import java.io.Serializable

/**
 * Both paths default to null, so a configuration lacking either key still builds.
 */
data class BallyGalvoLixConfiguration(
    @b_2(value = "bundleManifestPath")
    var bundleManifestPath: String? = null,
    @b_2(value = "ballyBucksPath")
    var ballyBucksPath: String? = null
) : Serializable
