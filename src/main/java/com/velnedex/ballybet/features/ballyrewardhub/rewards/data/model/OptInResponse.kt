/*
 * Gson maps the JSON consented field into this Serializable one-Boolean holder.
 */
package com.velnedex.ballybet.features.ballyrewardhub.rewards.data.model

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

data class OptInResponse(
    @JsonKey("consented")
    val consented: Boolean,
) : Serializable
