/*
 * Layout settings of a lobby section, read by Gson and Serializable so they travel with the
 * section. Every field is nullable and defaults to null. The size map comes from the JSON key
 * "sizes".
 */
package com.velnedex.ballybet.casino.lobby.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CasinoGameLayout(
    @SerializedName("carousel")
    val carousel: CasinoGamesCarousel? = null,

    @SerializedName("show")
    val show: Visibility? = null,

    @SerializedName("className")
    val className: String? = null,

    @SerializedName("header")
    val header: CasinoGameLayoutHeader? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("jackpots")
    val jackpots: List<String>? = null,

    @SerializedName("sizes")
    val sizesFromSection: Map<String, String>? = null,
) : Serializable
