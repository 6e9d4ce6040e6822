/*
 * Gson-mapped payload with a mutable target string and new-tab flag, both nullable.
 */
package app.otp2

import com.google.gson.annotations.SerializedName

data class OtpSetupMicroFrontEndPayload(
  @SerializedName("to") var to: String? = null,
  @SerializedName("openNewTab") var openNewTab: Boolean? = null
)
