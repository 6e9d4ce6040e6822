package com.velnedex.ballybet.core.managers.configuration.models

import Oi.b_2
import java.io.Serializable

/**
 * Every field has a non-null default, yet each stays nullable so a value can still be set to null.
 */
data class RemoteMfeConfig(
    @b_2(value = "key")
    val key: String? = "SPORTS_MFE",
    @b_2(value = "bundleManifestPath")
    val bundleManifestPath: String? = "https://sportsbook.staging.example/manifest.json",
    @b_2(value = "mockBundleManifestPath")
    val mockBundleManifestPath: String? = "https://content.staging.example/api/content/microapp/mock-mfe/manifest.json",
    @b_2(value = "proposition")
    val proposition: String? = "jackpotjoy",
    @b_2(value = "jurisdiction")
    val jurisdiction: String? = "UK",
    @b_2(value = "wrapperPath")
    val wrapperPath: String? = "/api/native/unifiedMFE_V2.html"
) : Serializable
