package com.velnedex.ballybet.casino.lobby.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Represents individual style section configuration
 */
class Style(
    @SerializedName("backgroundImage") val backgroundImage: Boolean? = null,
    @SerializedName("backgroundColor") val backgroundColor: String? = null,
    @SerializedName("titleColor") val titleColor: String? = null
) : Serializable
