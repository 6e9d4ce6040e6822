package com.velnedex.ballybet.casino.lobby.data.model

import Oi.b_2
import java.io.Serializable

/**
 * Only enabled is required; itemsPerColumn and size may be null, so readers need their own
 * defaults for them.
 */
data class Customs(
    @b_2("enabled") val enabled: Boolean,
    @b_2("itemsPerColumn") val itemsPerColumn: Int?,
    @b_2("size") val size: CasinoGameSize?
) : Serializable
