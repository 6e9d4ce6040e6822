package app.account.entity

import com.google.gson.annotations.SerializedName

/**
 *  Response Error details object
 *
 *  @param arguments Contains arguments related to the errors
 *  @param error Reason of error
 */
data class ResponseErrorDetails(
    @SerializedName("arguments")
    var arguments: List<Any>?,
    @SerializedName("error")
    var error: String
)
