/*
 * Carousel options used by sections and layouts, read by Gson. All three fields are nullable and
 * default to null.
 */
package com.velnedex.ballybet.casino.lobby.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CasinoGamesCarousel(

    @SerializedName("withHover")
    val withHover: Boolean? = null,

    @SerializedName("customs")
    val customs: Customs? = null,

    @SerializedName("settings")
    val settings: Settings? = null

) : Serializable
