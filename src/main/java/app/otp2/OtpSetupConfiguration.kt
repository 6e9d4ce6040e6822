/*
 * Gson-mapped holder of the required, non-null gamingToken, memberId and siteName fields.
 */
package app.otp2

import com.google.gson.annotations.SerializedName

data class OtpSetupConfiguration(
  @SerializedName("gamingToken") val gamingToken: String,
  @SerializedName("memberId") val memberId: Int,
  @SerializedName("siteName") val siteName: String
)
