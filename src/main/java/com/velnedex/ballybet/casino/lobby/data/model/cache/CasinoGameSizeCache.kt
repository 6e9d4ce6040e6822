/*
 * Serializable pair of flags marking a game tile as wide, tall, or both.
 */
package com.velnedex.ballybet.casino.lobby.data.model.cache

import java.io.Serializable

data class CasinoGameSizeCache(
    val wide: Boolean,
    val tall: Boolean
) : Serializable
