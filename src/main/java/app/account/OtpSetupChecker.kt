package app.account

import account.features.AccountFeatureDefaults
import app.account.entity.MemberEntity
import app.features.isFeatureEnabled
import com.velnedex.ballybet.features.account.config.AccountFeatures
import com.velnedex.ballybet.shared.models.exception.LoginException
import core.SdkClient
import login.LoginResponse
import otp.OtpSetupHelper

class OtpSetupChecker(
    val sdk: SdkClient
) : OtpSetupHelper {
    override fun isOtpSetupRequired(member: MemberEntity?): Boolean {
        val isOtpEnabled = isFeatureEnabled(AccountFeatureDefaults.featuresOf(sdk), AccountFeatures.OTP_SETUP_REQUIRED)
        // Both the flag and an explicit true are required; a null member or null mfaOnboarding
        // yields false.
        return isOtpEnabled && member?.mfaOnboarding == true
    }

    override fun buildOtpSetupResult(mfaOnboarding: Boolean?, success: Boolean): LoginResponse {
        // The exception always carries 1, whatever the arguments.
        return LoginResponse(success, LoginException.OtpSetupRequired(mfaOnboarding, 1))
    }
}
