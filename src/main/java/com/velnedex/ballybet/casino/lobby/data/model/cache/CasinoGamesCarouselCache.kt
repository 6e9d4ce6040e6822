/*
 * Serializable carousel options whose hover flag, customs and settings all default to null.
 */
package com.velnedex.ballybet.casino.lobby.data.model.cache

import java.io.Serializable

data class CasinoGamesCarouselCache(
    val withHover: Boolean? = null,
    val customs: CustomsCache? = null,
    val settings: SettingsCache? = null,
) : Serializable
