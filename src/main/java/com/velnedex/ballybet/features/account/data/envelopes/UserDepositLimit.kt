/*
 * A Serializable user deposit limit nested in the quick deposit payload; all four fields are
 * nullable, so callers must handle absent values.
 */
package com.velnedex.ballybet.features.account.data.envelopes

import com.google.gson.annotations.SerializedName
import java.io.Serializable

internal data class UserDepositLimit(
    @SerializedName("type") val type: String? = null,
    @SerializedName("limit") val limit: Int? = null,
    @SerializedName("remainingBalance") val remainingBalance: Double? = null,
    @SerializedName("resetTimestamp") val resetTimestamp: Long? = null
) : Serializable
