/*
 * Size flags of a casino game, read by Gson; missing keys default to false.
 */
package com.velnedex.ballybet.casino.lobby.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CasinoGameSize(
    @SerializedName("wide")
    var wide: Boolean = false,

    @SerializedName("tall")
    var tall: Boolean = false,
) : Serializable
