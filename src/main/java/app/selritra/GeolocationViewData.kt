/*
 * Carries a location screen's texts and image URLs; only title, details, action title and logo URL
 * are non-null.
 */
package app.selritra

internal data class GeolocationViewData(
    val title: String,
    val details: String,
    val locationIconUrl: String?,
    val topImageUrl: String?,
    val actionTitle: String,
    val additionalIconUrl: String?,
    val backgroundUrl: String?,
    val fullScreenBackgroundUrl: String?,
    val ventureLogoUrl: String,
)
