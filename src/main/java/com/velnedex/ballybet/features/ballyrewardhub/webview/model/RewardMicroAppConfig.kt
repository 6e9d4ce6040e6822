/*
 * Configuration for the reward micro app whose Gson keys equal the property names; all six fields
 * are non-null and have no defaults, so each must be given.
 */
package com.velnedex.ballybet.features.ballyrewardhub.webview.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RewardMicroAppConfig(
    @SerializedName("isLoggedIn")
    val isLoggedIn: Boolean,
    @SerializedName("gamingToken")
    val gamingToken: String,
    @SerializedName("memberId")
    val memberId: Int,
    @SerializedName("siteName")
    val siteName: String,
    @SerializedName("baseUrl")
    val baseUrl: String,
    @SerializedName("paymentsUrl")
    val paymentsUrl: String,
) : Serializable
