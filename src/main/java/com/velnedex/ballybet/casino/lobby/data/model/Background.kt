/*
 * Serializable Gson model with one color string, "white" unless supplied.
 */
package com.velnedex.ballybet.casino.lobby.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Background(
    @SerializedName("color")
    val color: String = "white"
) : Serializable
