/*
 * Gson-mapped one-time-password settings: an FAQ link, setup wrapper paths, validity and
 * remember-device options.
 */
package app.config2

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable; validity and remember days are typed as strings rather than numbers,
 * and the three flags are nullable Booleans, so absent ones stay null instead of false.
 */
data class OtpConfiguration(
    @SerializedName("noAccessPhoneNumberFAQLink")
    val noAccessPhoneNumberFAQLink: String?,
    @SerializedName("otpCodeValidity")
    val otpCodeValidity: String?,
    @SerializedName("otpSetupMockWrapperPath")
    val otpSetupMockWrapperPath: String?,
    @SerializedName("otpSetupWrapperPath")
    val otpSetupWrapperPath: String?,
    @SerializedName("rememberDays")
    val rememberDays: String?,
    @SerializedName("resendOtpEnabled")
    val resendOtpEnabled: Boolean?,
    @SerializedName("rememberThisDeviceEnabled")
    val rememberThisDeviceEnabled: Boolean?,
    @SerializedName("rememberThisDeviceCheckedByDefault")
    val rememberThisDeviceCheckedByDefault: Boolean?,
)
