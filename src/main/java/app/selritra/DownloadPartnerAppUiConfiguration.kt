/*
 * Groups one screen's display settings and nests the button settings.
 */
package app.selritra

/**
 * Every field is nullable, and colors stay as unparsed strings.
 */
internal data class DownloadPartnerAppUiConfiguration(
    val logoUrl: String?,
    val title: String?,
    val titleColor: String?,
    val mainText: String?,
    val mainTextColor: String?,
    val downloadButtonConfig: DownloadButtonConfig?,
    val footerImageUrl: String?,
    val backgroundGradientList: List<String>?,
)
