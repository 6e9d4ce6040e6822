package mfa

import app.account.api.AccountApi

/**
 * Reads the remembered MFA token that the OTP and strong-auth steps store (AccountApi.submitOtp),
 * so the next login can skip the second factor on this device.
 */
class GetMfaJwtUseCase(private val dataSource: AccountApi) {
    operator fun invoke(): String = dataSource.getOtpToken()
}
