/*
 * Gson-mapped event payload carrying an optional "to" string and an optional openNewTab flag, both
 * nullable.
 */
package com.velnedex.ballybet.features.ballyrewardhub.webview.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BallyRewardEventPayload (
    @SerializedName("to")
    var to: String? = null,
    @SerializedName("openNewTab")
    var openNewTab: Boolean? = null
) : Serializable
