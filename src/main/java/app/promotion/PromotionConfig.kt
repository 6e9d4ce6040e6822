package app.promotion

import app.results.PromotionContract

/**
 * Holds the promotion inputs and the base URL.
 */
class PromotionConfig(
    val promotionInputs: PromotionContract,
    val baseUrl: String,
)
