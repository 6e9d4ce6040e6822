/*
 * Serializable holder for an enabled flag, optional per-column item count and optional size.
 */
package com.velnedex.ballybet.casino.lobby.data.model.cache

import java.io.Serializable

data class CustomsCache(
    val enabled: Boolean,
    val itemsPerColumn: Int?,
    val size: CasinoGameSizeCache?,
) : Serializable
