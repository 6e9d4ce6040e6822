package com.velnedex.ballybet.casino.promotions.data.model

/**
 * The promotions API's answer: its categories, each with its promotions. Any of them may be null.
 */
data class CasinoPromotionsResponse(
    val categories: List<CasinoPromotionCategory?>?
)
