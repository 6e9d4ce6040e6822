package login

import api.envelopes.BiometricRequestEnvelope
import api.envelopes.BiometricResponseEnvelope
import api.envelopes.FitToPlayConfigurations
import api.envelopes.LoginFormInputEnvelope
import api.envelopes.VerifyAnswersInputEnvelope
import com.velnedex.ballybet.features.account.data.envelopes.MarketingSuppression
import com.velnedex.ballybet.features.account.data.envelopes.MemberEnvelope
import com.velnedex.ballybet.features.account.data.envelopes.VerifyOtpInputEnvelope
import com.velnedex.ballybet.features.account.domain.models.ResendOtpRequest
import network.HttpResponse
import network.ResponseModel

/**
 * The backend calls of login: credentials, OTP, security answers, biometric token, fit-to-play
 * configuration and marketing suppression.
 */
interface Composer {
    suspend fun getFitToPlayConfigurations(): HttpResponse<FitToPlayConfigurations>

    suspend fun resendOtp(request: ResendOtpRequest): HttpResponse<ResponseModel>

    suspend fun verifyOtp(envelope: VerifyOtpInputEnvelope): HttpResponse<MemberEnvelope>

    suspend fun verifyAnswers(input: VerifyAnswersInputEnvelope): HttpResponse<MemberEnvelope>

    suspend fun generateFingerprintIdToken(input: LoginFormInputEnvelope): HttpResponse<BiometricResponseEnvelope>

    suspend fun login(input: LoginFormInputEnvelope): HttpResponse<MemberEnvelope>

    suspend fun loginWithFingerprintId(input: BiometricRequestEnvelope): HttpResponse<MemberEnvelope>

    suspend fun getMarketingSuppression(memberId: String, authToken: String): HttpResponse<MarketingSuppression>
}
