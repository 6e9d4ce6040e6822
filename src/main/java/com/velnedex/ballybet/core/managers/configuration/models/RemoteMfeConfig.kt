/*
 * Maps one remote micro-frontend entry from JSON, with a fixed fallback value for every field.
 */
package com.velnedex.ballybet.core.managers.configuration.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every parameter has a default, Gson can build it through the no-argument constructor, so
 * absent keys keep these values while explicit nulls replace them.
 */
data class RemoteMfeConfig(
    @SerializedName(value = "key")
    val key: String? = "SPORTS_MFE",
    @SerializedName(value = "bundleManifestPath")
    val bundleManifestPath: String? = "https://sportsbook.staging.example/manifest.json",
    @SerializedName(value = "mockBundleManifestPath")
    val mockBundleManifestPath: String? = "https://content.staging.example/api/content/microapp/mock-mfe/manifest.json",
    @SerializedName(value = "proposition")
    val proposition: String? = "jackpotjoy",
    @SerializedName(value = "jurisdiction")
    val jurisdiction: String? = "UK",
    @SerializedName(value = "wrapperPath")
    val wrapperPath: String? = "/api/native/unifiedMFE_V2.html"
) : Serializable
