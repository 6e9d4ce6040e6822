package com.velnedex.ballybet.casino.lobby.data.model

import Oi.b_2
import java.io.Serializable

/**
 * Both fields are nullable, so an icon entry may lack a format or a pattern.
 */
data class Icon(
    @b_2("format") val format: String?,
    @b_2("pattern") val pattern: String?
) : Serializable
