package com.velnedex.ballybet.casino.lobby.domain.entity

/**
 * The kinds of lobby section layout, each with the layout types the backend names it by
 * ([types], read from a section's layout "type") and the image keys that go with it ([keys]).
 */
enum class CasinoGameLayoutType(val types: List<String>, val keys: List<String> = emptyList()) {
    SUGGESTED_GAMES(listOf("suggested-games")),
    OFFER_PROMOTION(listOf("offer-promotion")),
    RED_TIGER_JACKPOT(listOf("red-tiger-jackpot")),
    BLUEPRINT_JACKPOT(listOf("blueprint-jackpot")),
    LEGENDARY_JACKPOT(listOf("legendary-jackpot")),
    DYNAMIC_DFG(listOf("dynamic-dfg")),
    SLIDE_BANNER(listOf("slide-banner")),
    HERO_BANNER(listOf("hero-banner"), listOf("hero-banner")),
    VIDEO_BANNER(listOf("video-banner")),
    LARGE_BANNER(listOf("large-banner")),
    SMALL_BANNER(listOf("small-banner")),
}
