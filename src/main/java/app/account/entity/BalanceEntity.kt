/*
 * Holds a balance response read by Gson: a code, balance and bonus amounts, and a nullable
 * currency ISO code and error.
 */
package app.account.entity

import com.google.gson.annotations.SerializedName

data class BalanceEntity(
    @SerializedName("code")
    val code: Int,
    @SerializedName("balance")
    val balance: Float,
    @SerializedName("bonus")
    val bonus: Float,
    @SerializedName("currencyIso")
    val currencyIso: String?,
    @SerializedName("error")
    val error: Throwable?
)
