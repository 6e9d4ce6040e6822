/*
 * Gson model of one wallet's balances, where list items may be null.
 */
package api.envelopes

import com.google.gson.annotations.SerializedName

data class BalanceEnvelope(
    @SerializedName("walletId")
    val walletId: Int?,
    @SerializedName("balances")
    val balances: List<BalanceEnvelopeListItem?>
)
