/*
 * Gson-mapped overrides held by Responsive: a required enabled flag plus an optional item count
 * per column and an optional size.
 */
package com.velnedex.ballybet.casino.lobby.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Customs(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("itemsPerColumn") val itemsPerColumn: Int?,
    @SerializedName("size") val size: CasinoGameSize?
) : Serializable
