/*
 * Serializable entry pairing a breakpoint with its own required settings and optional customs.
 */
package com.velnedex.ballybet.casino.lobby.data.model.cache

import java.io.Serializable

data class ResponsiveCache(
    val breakpoint: Int,
    val customs: CustomsCache?,
    val settings: SettingsCache,
) : Serializable
