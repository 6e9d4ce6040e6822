/*
 * Describes a partner-app download screen as Gson reads it: a logo, a title and body text with
 * their colors, a nested DownloadButtonConfiguration, a footer image and a background gradient
 * list.
 */
package app.stateselection

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so callers must handle each value being absent.
 */
data class DownloadPartnerAppConfig(
    @SerializedName("logoUrl")
    val logoUrl: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("titleColor")
    val titleColor: String? = null,
    @SerializedName("mainText")
    val mainText: String? = null,
    @SerializedName("mainTextColor")
    val mainTextColor: String? = null,
    @SerializedName("downloadButtonConfig")
    val downloadButtonConfig: DownloadButtonConfiguration? = null,
    @SerializedName("footerImageUrl")
    val footerImageUrl: String? = null,
    @SerializedName("backgroundGradientList")
    val backgroundGradientList: List<String>? = null
)
