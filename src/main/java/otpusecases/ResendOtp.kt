package otpusecases

import com.velnedex.ballybet.features.account.domain.models.ResendOtpRequest
import login.LoginResponse

/**
 * Asks the server to send the one-time code again.
 */
interface ResendOtp {
    suspend fun resendOtp(resendOtpRequest: ResendOtpRequest): LoginResponse
}
