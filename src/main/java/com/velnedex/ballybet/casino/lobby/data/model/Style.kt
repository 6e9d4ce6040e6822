package com.velnedex.ballybet.casino.lobby.data.model

import Oi.b_2
import java.io.Serializable

/**
 * Represents individual style section configuration
 */
class Style(
    @b_2("backgroundImage") val backgroundImage: Boolean? = null,
    @b_2("backgroundColor") val backgroundColor: String? = null,
    @b_2("titleColor") val titleColor: String? = null
) : Serializable
