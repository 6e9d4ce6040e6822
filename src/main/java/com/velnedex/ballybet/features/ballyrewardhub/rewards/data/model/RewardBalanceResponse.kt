/*
 * Gson maps the JSON pointsBalance field into this Serializable one-Float holder.
 */
package com.velnedex.ballybet.features.ballyrewardhub.rewards.data.model

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

data class RewardBalanceResponse(
    @JsonKey("pointsBalance")
    val pointsBalance: Float,
) : Serializable
