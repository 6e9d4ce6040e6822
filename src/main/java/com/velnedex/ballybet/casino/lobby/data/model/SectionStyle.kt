/*
 * Wraps one optional Style under the JSON key main.
 */
package com.velnedex.ballybet.casino.lobby.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SectionStyle(
    @SerializedName("main") val main: Style? = null
) : Serializable
