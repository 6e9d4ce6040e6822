/*
 * Serializable layout description for a game section, made of carousel, visibility, class name,
 * header, type and jackpot list, all optional.
 */
package com.velnedex.ballybet.casino.lobby.data.model.cache

import java.io.Serializable

data class CasinoGameLayoutCache(
    val carousel: CasinoGamesCarouselCache? = null,
    val show: VisibilityCache? = null,
    val className: String? = null,
    val header: String? = null,
    val type: String? = null,
    val jackpots: List<String>? = null,
) : Serializable
