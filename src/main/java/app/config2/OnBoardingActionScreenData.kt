/*
 * Gson-mapped content for an onboarding action screen: its texts, action title and image URLs.
 */
package app.config2

import com.google.gson.annotations.SerializedName

/**
 * Title, details, locationIconUrl and actionTitle are non-nullable; the five other image URLs are
 * nullable.
 */
data class OnBoardingActionScreenData(
    @SerializedName("title")
    val title: String,
    @SerializedName("details")
    val details: String,
    @SerializedName("locationIconUrl")
    val locationIconUrl: String,
    @SerializedName("topImageUrl")
    val topImageUrl: String?,
    @SerializedName("actionTitle")
    val actionTitle: String,
    @SerializedName("additionalIconUrl")
    val additionalIconUrl: String?,
    @SerializedName("backgroundUrl")
    val backgroundUrl: String?,
    @SerializedName("fullScreenBackgroundUrl")
    val fullScreenBackgroundUrl: String?,
    @SerializedName("ventureLogoUrl")
    val ventureLogoUrl: String?,

)
