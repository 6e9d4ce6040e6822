package loginform

import com.velnedex.ballybet.features.account.domain.entities.SecurityQuestionType

/**
 * What the login, strong-auth and OTP forms report to their view model: field changes and
 * submissions.
 */
interface LoginFormActions {
    fun onUsernameChanged(username: String)

    fun onPasswordChanged(password: String)

    fun onFitToPlayCheckBoxChanged(check: Boolean)

    fun clearBiometricError()

    fun submitLogin()

    fun onStrongAuthAnswerChanged(question: SecurityQuestionType, answer: String)

    fun submitStrongAuthAnswers()

    fun setOtpLoading(loading: Boolean)

    fun submitOtp(otpCode: String)

    fun onRememberThisDeviceSelectedChange(selected: Boolean)

    fun resendOtp()
}
