package otpusecases

import com.velnedex.ballybet.features.account.domain.models.VerifyOtpInput
import login.LoginResponse

/**
 * Verifies a one-time code sent during login.
 */
interface VerifyOtp {
    suspend fun verifyOtp(verifyOtpInput: VerifyOtpInput, rememberDevice: Boolean): LoginResponse
}
