package com.velnedex.ballybet.features.account.data.envelopes

import Oi.b_2
import java.io.Serializable

/**
 * Limits keyed by payment method name; a method missing from the response stays null.
 */
data class MerchantDepositLimit(
    @b_2("PAYPAL") val paypal: PaymentMethodLimit? = null,
    @b_2("PAYSAFECARD") val paySafeCard: PaymentMethodLimit? = null,
    @b_2("CARD") val card: PaymentMethodLimit? = null,
    @b_2("NETELLER") val neteller: PaymentMethodLimit? = null,
    @b_2("MONEYBOOKERS") val moneyBookers: PaymentMethodLimit? = null,
) : Serializable
