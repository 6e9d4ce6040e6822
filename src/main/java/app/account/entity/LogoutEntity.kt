package app.account.entity

import com.google.gson.annotations.SerializedName

/**
 * Api Response when User Logout
 *
 * @param responseCode Response code
 * @param error Carries the error response if applicable
 */
data class LogoutEntity(
    @SerializedName("responseCode")
    val responseCode: Int,
    @SerializedName("error")
    val error: ResponseError?
)
