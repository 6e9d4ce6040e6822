/*
 * Groups per-payment-method deposit limits under upper-case JSON keys such as PAYPAL and CARD; any
 * method the response omits stays null.
 */
package com.velnedex.ballybet.features.account.data.envelopes

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MerchantDepositLimit(
    @SerializedName("PAYPAL") val paypal: PaymentMethodLimit? = null,
    @SerializedName("PAYSAFECARD") val paySafeCard: PaymentMethodLimit? = null,
    @SerializedName("CARD") val card: PaymentMethodLimit? = null,
    @SerializedName("NETELLER") val neteller: PaymentMethodLimit? = null,
    @SerializedName("MONEYBOOKERS") val moneyBookers: PaymentMethodLimit? = null,
) : Serializable
