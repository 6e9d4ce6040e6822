/*
 * Gson model for SetBalance. Its amount comes from the "amount" key and may be null.
 */
package app.bridge

import com.google.gson.annotations.SerializedName

data class SetBalancePayload(
    @SerializedName("amount")
    var amount: Float? = null
)
