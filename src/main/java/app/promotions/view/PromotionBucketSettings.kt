package app.promotions.view

/**
 * Tile size of a promotion: its height in dp and the number of grid cells it spans.
 */
data class PromotionBucketSettings(val height: Int, val span: Int)
