/*
 * Holds nullable settings for one button: label text, text color, gradient colors and two URLs.
 */
package app.selritra

internal data class DownloadButtonConfig(
    val googlePlayButtonUrl: String?,
    val downloadButtonText: String?,
    val downloadButtonTextColor: String?,
    val downloadButtonGradientList: List<String>?,
    val downloadButtonUrl: String?,
)
