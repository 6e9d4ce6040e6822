package com.velnedex.ballybet.features.account.data.envelopes

import Oi.b_2
import java.io.Serializable

/**
 * All fields default to null, so an absent key leaves the value unset rather than zero.
 */
internal data class UserDepositLimit(
    @b_2("type") val type: String? = null,
    @b_2("limit") val limit: Int? = null,
    @b_2("remainingBalance") val remainingBalance: Double? = null,
    @b_2("resetTimestamp") val resetTimestamp: Long? = null
) : Serializable
