/*
 * Data holder for one promotion category, where most fields may be null.
 */
package app.promotions.view

data class PromotionCategoryEntity(
    val title: String?,
    val type: String?,
    val promotions: List<PromotionEntity>?,
    val columns: Int,
)
