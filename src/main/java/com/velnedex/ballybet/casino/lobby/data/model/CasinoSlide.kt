/*
 * Gson-mapped slide record whose JSON keys match its property names; representativeColor is the
 * only property declared non-null.
 */
package com.velnedex.ballybet.casino.lobby.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CasinoSlide(
    @SerializedName("image") val image: String?,
    @SerializedName("representativeColor") val representativeColor: String,
    @SerializedName("link") val link: String?,
    @SerializedName("bucketType") val bucketType: String?,
    @SerializedName("name") val name: String?,
) : Serializable
