/*
 * Gson-mapped payments URLs; both default to null, so direct construction may omit them.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class PaymentsMicroAppConfiguration(
    @SerializedName("supportChatReplacementRedirectionURL")
    val supportChatReplacementRedirectionURL: String? = null,
    @SerializedName("depositLimitFAQUrl")
    val depositLimitFAQUrl: String? = null
)
