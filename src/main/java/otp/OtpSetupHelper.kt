package otp

import app.account.entity.MemberEntity
import login.LoginResponse

/**
 * Decides whether a member must set up OTP before the login completes.
 */
interface OtpSetupHelper {
    fun isOtpSetupRequired(member: MemberEntity?): Boolean

    fun buildOtpSetupResult(mfaOnboarding: Boolean?, success: Boolean): LoginResponse
}
