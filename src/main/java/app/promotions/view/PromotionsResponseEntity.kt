/*
 * Top-level promotions response, where both the list and each category may be null.
 */
package app.promotions.view

data class PromotionsResponseEntity(
    val categories: List<PromotionCategoryEntity?>?
)
