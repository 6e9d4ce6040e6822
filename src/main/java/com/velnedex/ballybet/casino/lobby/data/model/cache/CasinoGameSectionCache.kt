/*
 * Serializable lobby section that can carry games, slides, styling, carousel, video and layout
 * data.
 */
package com.velnedex.ballybet.casino.lobby.data.model.cache

import java.io.Serializable

/**
 * Every parameter defaults to null, so a section can be built from any subset of fields, including
 * none.
 */
data class CasinoGameSectionCache(
    val title: String? = null,
    val sectionId: String? = null,
    val entryId: String? = null,
    val name: String? = null,
    val games: List<CasinoGameCache>? = null,
    val slides: List<CasinoSlideCache>? = null,
    val href: String? = null,
    val image: String? = null,
    val webComponentData: WebComponentDataCache? = null,
    val style: SectionStyleCache? = null,
    val carousel: CasinoGamesCarouselCache? = null,
    val videoUrl: String? = null,
    val layout: CasinoGameLayoutCache? = null,
) : Serializable
