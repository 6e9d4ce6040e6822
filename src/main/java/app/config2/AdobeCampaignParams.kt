/*
 * Holds Adobe Campaign site name, tenant id and Android settings; each stays null when its JSON
 * key is missing.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class AdobeCampaignParams(
        @SerializedName("siteName") val siteName: String?,
        @SerializedName("tenantId") val tenantId: String?,
        @SerializedName("android") val androidConfig: AndroidConfig?
)
