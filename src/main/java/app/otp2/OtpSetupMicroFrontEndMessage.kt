/*
 * Gson-mapped message with an optional event name and payload, both defaulting to null.
 */
package app.otp2

import com.google.gson.annotations.SerializedName

data class OtpSetupMicroFrontEndMessage(
  @SerializedName("event") val event: String? = null,
  @SerializedName("payload") val payload: OtpSetupMicroFrontEndPayload? = null
)
