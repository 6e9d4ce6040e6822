/*
 * Maps a region's language, country and time zone from same-named JSON keys; none of them has a
 * default value.
 */
package com.velnedex.ballybet.core.managers.configuration.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RegionInfo(
    @SerializedName(value = "language")
    val language: String,
    @SerializedName(value = "country")
    val country: String,
    @SerializedName(value = "timeZone")
    val timeZone: String
) : Serializable
