package com.velnedex.ballybet.core.managers.configuration.models

import Oi.b_2
import java.io.Serializable

/**
 * All three fields are non-null with no defaults, so each key must be supplied.
 */
data class RegionInfo(
    @b_2(value = "language")
    val language: String,
    @b_2(value = "country")
    val country: String,
    @b_2(value = "timeZone")
    val timeZone: String
) : Serializable
