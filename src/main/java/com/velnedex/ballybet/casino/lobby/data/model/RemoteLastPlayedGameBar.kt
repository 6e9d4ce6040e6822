/*
 * Gson-mapped style values for a last-played-game bar: sizes and radii as whole numbers, crossSize
 * as a decimal, and colors as strings.
 */
package com.velnedex.ballybet.casino.lobby.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All nine properties default to null, so a key missing from the JSON leaves that property null.
 */
data class RemoteLastPlayedGameBar(
    @SerializedName("height") val height: Int? = null,
    @SerializedName("imageWidth") val imageWidth: Int? = null,
    @SerializedName("backgroundColor") val backgroundColor: String? = null,
    @SerializedName("titleTextColor") val titleTextColor: String? = null,
    @SerializedName("descTextColor") val descTextColor: String? = null,
    @SerializedName("cornerRadius") val cornerRadius: Int? = null,
    @SerializedName("crossSize") val crossSize: Double? = null,
    @SerializedName("spacerWidth") val spacerWidth: Int? = null,
    @SerializedName("crossColor") val crossColor: String? = null,
) : Serializable
