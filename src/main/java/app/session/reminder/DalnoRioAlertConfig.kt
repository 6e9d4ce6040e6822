/*
 * Gson model of one alert: a header title and image, subtitle lines, a divider flag, optional
 * content lines, a required primary button and an optional secondary button.
 */
package app.session.reminder

import com.google.gson.annotations.SerializedName

data class DalnoRioAlertConfig(
    @SerializedName("headerTitle")
    val headerTitle: String,
    @SerializedName("headerImage")
    val headerImage: String,
    @SerializedName("subTitle")
    val subTitle: List<String>,
    @SerializedName("showDivider")
    val showDivider: Boolean,
    @SerializedName("content")
    val content: List<String>?,
    @SerializedName("primaryButton")
    val primaryButton: AlertButton,
    @SerializedName("secondaryButton")
    val secondaryButton: AlertButton?
)
