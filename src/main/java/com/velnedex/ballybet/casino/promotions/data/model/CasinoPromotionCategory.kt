package com.velnedex.ballybet.casino.promotions.data.model

/**
 * One category of the promotions response; a category typed "errors" carries no promotions to show.
 */
data class CasinoPromotionCategory(
    val title: String?,
    val type: String?,
    val promotions: List<CasinoPromotion?>?
)
