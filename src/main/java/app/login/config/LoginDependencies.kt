/*
 * Bundles login storage and two providers, and builds the OTP setup inputs from them: the stored
 * member's token and id, the active site's name, and the profile's wrapper path.
 */
package app.login.config

import app.config.ProfileProvider
import app.environment.EnvironmentProvider
import app.otp2.OtpSetupConfiguration
import storage.LoginStorage

class LoginDependencies internal constructor(
    val loginStorage: LoginStorage,
    val environmentProvider: EnvironmentProvider,
    val otpConfigurationManager: ProfileProvider
) {
    /** The stored member's id and gaming token with the active site, for the OTP setup page. */
    fun buildOtpSetupParams(): OtpSetupConfiguration {
        val member = loginStorage.getMemberData()
        // With no stored member, the token falls back to an empty string and the id to 0.
        return OtpSetupConfiguration(
            gamingToken = member?.thirdPartyGamingToken.orEmpty(),
            memberId = member?.memberId ?: 0,
            siteName = environmentProvider.getActiveEnvironment().websiteName
        )
    }

    /**
     * Empty string when the profile has no wrapper path.
     */
    fun getOTPManifestUrl(): String = otpConfigurationManager.profile.otpSetupWrapperPath.orEmpty()
}
