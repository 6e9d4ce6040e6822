package otpevent

import com.google.gson.annotations.SerializedName

/**
 * A message that the OTP setup web page posts: its type and, for navigation, the target.
 */
data class OtpSetupEvent(
    @SerializedName("type") val type: String? = null,
    @SerializedName("data") val data: OtpSetupEventData? = null,
)

data class OtpSetupEventData(
    @SerializedName("name") val name: String? = null,
)
