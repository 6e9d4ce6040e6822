/*
 * Maps two optional path strings from JSON through Gson; both are mutable and stay null when their
 * keys are absent.
 */
package com.velnedex.ballybet.core.managers.configuration.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BallyGalvoLixConfiguration(
    @SerializedName(value = "bundleManifestPath")
    var bundleManifestPath: String? = null,
    @SerializedName(value = "ballyBucksPath")
    var ballyBucksPath: String? = null
) : Serializable
