/*
 * Gson-mapped breakpoint entry pairing a breakpoint number with nested Settings and optional
 * Customs; Settings.responsive holds a list of these entries.
 */
package com.velnedex.ballybet.casino.lobby.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Responsive(
    @SerializedName("breakpoint") val breakpoint: Int,
    @SerializedName("customs") val customs: Customs?,
    @SerializedName("settings") val settings: Settings
) : Serializable
