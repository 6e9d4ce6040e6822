package com.velnedex.ballybet.casino.promotions.data.model.cache

/**
 * The cached form of a promotion category; null promotions keep their places.
 */
data class PromotionCategoryCache(
    val title: String?,
    val type: String?,
    val promotions: List<CasinoPromotionCache?>?
)
