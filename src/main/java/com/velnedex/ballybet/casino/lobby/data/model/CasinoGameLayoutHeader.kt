/*
 * Gson model of a section header switch; a missing "enabled" reads as false.
 */
package com.velnedex.ballybet.casino.lobby.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CasinoGameLayoutHeader(

    @SerializedName("enabled")
    var enabled: Boolean = false

) : Serializable
