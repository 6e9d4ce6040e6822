/*
 * Carries the fallback payment method and reason from a quick deposit account details error, and
 * converts the method string into a QuickDepositAccountDetailsFallbackType.
 */
package com.velnedex.ballybet.features.account.data.envelopes

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QuickDepositAccountDetailsErrorEnvelope(
    @SerializedName("fallbackPaymentMethod") val fallbackPaymentMethod: String? = null,
    @SerializedName("fallbackPaymentReason") val fallbackPaymentReason: String? = null,
): Serializable {
    // Fallback type matching fallbackPaymentMethod, or null when absent or unknown
    val fallbackType: QuickDepositAccountDetailsFallbackType?
        get() = fallbackPaymentMethod?.let {
            // The lookup runs again on every read of fallbackType and is skipped when
            // fallbackPaymentMethod is null.
            QuickDepositAccountDetailsFallbackType.fromValue(it)
        }
}
