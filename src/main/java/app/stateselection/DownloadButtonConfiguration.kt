/*
 * Describes a download button as Gson reads it: two link fields, the label text and its color, and
 * a list of gradient color strings.
 */
package app.stateselection

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a JSON object that lacks a key leaves that field null.
 */
data class DownloadButtonConfiguration(
    @SerializedName("googlePlayButtonUrl")
    val googlePlayButtonUrl: String? = null,
    @SerializedName("downloadButtonText")
    val downloadButtonText: String? = null,
    @SerializedName("downloadButtonTextColor")
    val downloadButtonTextColor: String? = null,
    @SerializedName("downloadButtonGradientList")
    val downloadButtonGradientList: List<String>? = null,
    @SerializedName("downloadButtonUrl")
    val downloadButtonUrl: String? = null
)
