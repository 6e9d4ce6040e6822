/*
 * Holds the min and max bounds for one payment method; each is null if omitted.
 */
package com.velnedex.ballybet.features.account.data.envelopes

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentMethodLimit(
    @SerializedName("min") val min: Int? = null,
    @SerializedName("max") val max: Int? = null,
) : Serializable
