/*
 * Gson binding for the "adobeCampaign" JSON object; adobeCampaign is null when that key is absent.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class AdobeCampaignConfiguration(
        @SerializedName("adobeCampaign") val adobeCampaign: AdobeCampaignParams?
)
