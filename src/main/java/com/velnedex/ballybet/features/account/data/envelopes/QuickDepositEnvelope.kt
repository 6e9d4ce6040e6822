/*
 * Maps a quick deposit JSON payload by Gson's SerializedName keys into a Serializable value; each
 * field is nullable and defaults to null, so a missing key leaves it null.
 */
package com.velnedex.ballybet.features.account.data.envelopes

import com.google.gson.annotations.SerializedName
import java.io.Serializable

internal data class QuickDepositEnvelope(
    @SerializedName("paymentAccountList") val paymentAccountList: List<Any>? = null,
    @SerializedName("currencyIsoCode") val currencyIsoCode: String? = null,
    @SerializedName("merchantDepositLimits") val merchantDepositLimits: MerchantDepositLimit? = null,
    @SerializedName("quickAmountButtons") val quickAmountButtons: List<Int>? = null,
    @SerializedName("userDepositLimits") val userDepositLimits: UserDepositLimit? = null
) : Serializable
