/*
 * Gson model of one balance entry, with a Float amount and every field nullable.
 */
package api.envelopes

import com.google.gson.annotations.SerializedName

data class BalanceEnvelopeListItem(
    @SerializedName("balanceType")
    val balanceType: String?,
    @SerializedName("amount")
    val amount: Float?,
    @SerializedName("currencyIso")
    val currencyIso: String?
)
