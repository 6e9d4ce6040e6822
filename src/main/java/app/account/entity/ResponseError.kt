package app.account.entity

import com.google.gson.annotations.SerializedName

/**
 * Carries error info of response
 *
 * @param details Contains Error details Info
 * @param error Contains Readable Error info
 * @param fallbackPaymentMethod Contains Fall Back Payment Method
 * @param type Contains Response Type
 * @param code Contains Response Code
 * @param description Contains Response Description
 */
data class ResponseError(
    @SerializedName("details")
    var details: List<ResponseErrorDetails>?,
    @SerializedName("error")
    var error: List<String>,
    @SerializedName("fallbackPaymentMethod")
    var fallbackPaymentMethod: String?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("code")
    var code: String?,
    @SerializedName("description")
    var description: String,
    @SerializedName("event")
    var event: String,
    @SerializedName("memberClosureEndDate")
    var memberClosureEndDate: String,
)
