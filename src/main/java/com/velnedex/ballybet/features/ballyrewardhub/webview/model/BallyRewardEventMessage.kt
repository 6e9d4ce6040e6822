/*
 * Gson-mapped message pairing an optional reward event with its payload, both nullable and null by
 * default.
 */
package com.velnedex.ballybet.features.ballyrewardhub.webview.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BallyRewardEventMessage(
    @SerializedName("event")
    val event: BallyRewardEvent? = null,
    @SerializedName("payload")
    val payload: BallyRewardEventPayload? = null
) : Serializable
