package com.velnedex.ballybet.features.account.data.envelopes

import Oi.b_2
import java.io.Serializable

/**
 * Both bounds are nullable, so an absent min or max stays null rather than zero.
 */
data class PaymentMethodLimit(
    @b_2("min") val min: Int? = null,
    @b_2("max") val max: Int? = null,
) : Serializable
