/*
 * Decides whether OTP setup is required for a member and wraps that requirement in a login
 * response. The decision needs both an enabled feature flag and the member's onboarding flag.
 */
package app.account

import account.features.accountFeatures
import app.account.entity.MemberEntity
import app.features.isFeatureEnabled
import com.velnedex.ballybet.features.account.config.AccountFeatures
import com.velnedex.ballybet.shared.models.exception.LoginException
import login.LoginResponse
import otp.OtpSetupHelper
import sdk.Sdk

class OtpSetupChecker(
    val sdk: Sdk
) : OtpSetupHelper {
    override fun isOtpSetupRequired(member: MemberEntity?): Boolean {
        val isOtpEnabled = sdk.accountFeatures.isFeatureEnabled(AccountFeatures.OTP_SETUP_REQUIRED)
        // A null member or a null mfaOnboarding counts as not required, because only an explicit
        // true passes.
        return isOtpEnabled && member?.mfaOnboarding == true
    }

    override fun buildOtpSetupResult(mfaOnboarding: Boolean?, success: Boolean): LoginResponse {
        return LoginResponse(success, LoginException.OtpSetupRequired(mfaOnboarding = mfaOnboarding))
    }
}
