/*
 * Immutable data holder for one promotion and its target devices.
 */
package app.promotions.view

data class PromotionEntity(
    val title: String,
    val path: String,
    val image: String,
    val url: String,
    val devices: List<String>,
    val size: PromotionBucketSettings,
)
