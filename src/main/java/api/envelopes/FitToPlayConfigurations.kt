/*
 * Gson model of nullable text and image strings read from JSON, plus a memberId.
 */
package api.envelopes

import com.google.gson.annotations.SerializedName

/**
 * Title, description, confirm button and cancel button each come as a plain field and a WithUser
 * field. Nothing in this class chooses between the two.
 */
data class FitToPlayConfigurations(
    @SerializedName("memberId") val memberId: String?,
    @SerializedName("fitToPlayTitle") val fitToPlayTitle: String?,
    @SerializedName("fitToPlayTitleWithUser") val fitToPlayTitleWithUser: String?,
    @SerializedName("fitToPlayDesc") val fitToPlayDesc: String?,
    @SerializedName("fitToPlayDescWithUser") val fitToPlayDescWithUser: String?,
    @SerializedName("confirmButton") val confirmButton: String?,
    @SerializedName("confirmButtonWithUser") val confirmButtonWithUser: String?,
    @SerializedName("cancelButton") val cancelButton: String?,
    @SerializedName("cancelButtonWithUser") val cancelButtonWithUser: String?,
    @SerializedName("backgroundImage") val backgroundImage: String?,
    @SerializedName("fitToPlayImage") val fitToPlayImage: String?
)
