/*
 * Gson-mapped icon entry listed by Category, holding a nullable format string and a nullable
 * pattern string.
 */
package com.velnedex.ballybet.casino.lobby.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Icon(
    @SerializedName("format") val format: String?,
    @SerializedName("pattern") val pattern: String?
) : Serializable
