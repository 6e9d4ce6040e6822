/*
 * Holds the marketing-suppressed flag that LoginApi.getMarketingSuppression reads from its GET
 * response.
 */
package com.velnedex.ballybet.features.account.data.envelopes

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MarketingSuppression: Serializable {
    @SerializedName("marketing-suppressed")
    val marketingSuppressed: Boolean? = false
}
