package com.velnedex.ballybet.casino.lobby.data.model

import Oi.b_2
import java.io.Serializable

/**
 * Pairs a breakpoint with the customs and settings tied to it; settings is required, customs may
 * be null.
 */
data class Responsive(
    @b_2("breakpoint") val breakpoint: Int,
    @b_2("customs") val customs: Customs?,
    @b_2("settings") val settings: Settings
) : Serializable
