package com.velnedex.ballybet.features.account.domain.usecases

import app.account.api.AccountApi
import app.account.api.ProgressState
import app.account.api.ResultSource
import app.account.entity.BalanceEntity
import app.account.entity.BiometricTokenInputEntity
import app.account.entity.LoginFormInputEntity
import app.account.entity.MemberEntity
import app.account.entity.PhoneNumber
import app.account.entity.ResponseEntity
import app.account.entity.ResponseError
import app.account.entity.SessionDataEntity
import app.account.entity.VerifyOtpInputEntity
import app.state2.ContentLoader
import com.google.gson.Gson
import com.velnedex.ballybet.features.account.domain.entities.FitToPlayConfigurationsEntity
import com.velnedex.ballybet.features.account.domain.entities.LoginChallengeResponseEntity
import com.velnedex.ballybet.features.account.domain.entities.VerifyAnswersInputEntity
import com.velnedex.ballybet.features.account.domain.models.ResendOtpRequest
import flows.ObservableState
import kotlinx.coroutines.flow.MutableStateFlow
import lastlogin.LastLoggedInProvider

/** Test doubles shared by the account use case tests; each records what the use case did. */
class FakeAccountApi(private val response: ResponseEntity) : AccountApi {
    val submittedOtpTokens = mutableListOf<String>()
    override fun getOtpToken() = ""
    override suspend fun submitForm(form: LoginFormInputEntity) = response
    override suspend fun updateSettings(input: VerifyOtpInputEntity) = response
    override suspend fun saveForm(input: LoginFormInputEntity) = Unit
    override suspend fun getFitToPlayConfigurations(): FitToPlayConfigurationsEntity = error("unused")
    override suspend fun fetchReference() = ""
    override suspend fun submitRequest(input: BiometricTokenInputEntity) = response
    override suspend fun verifyAnswers(input: VerifyAnswersInputEntity) = response
    override suspend fun resendOtp(request: ResendOtpRequest) = response
    override fun hasPendingOtp() = false
    override suspend fun submitOtp(otp: String): Any? = submittedOtpTokens.add(otp)
    override fun reset() = Unit
}

class FakeSession : ProgressState, ResultSource, LastLoggedInProvider {
    val processed = mutableListOf<MemberEntity>()
    var lastLogin: String? = null
    var loadingShown = false
    var dismissed = false
    override val progressFlow = MutableStateFlow(false)
    override val statusFlow = MutableStateFlow(SessionDataEntity("", "", 0f, 0f, 0, "", false, -1))
    override fun setProgress(value: Float) = Unit
    override suspend fun setLoading(loading: Boolean) { loadingShown = loading }
    override suspend fun applyUpdate(data: SessionDataEntity) = Unit
    override suspend fun loadStatus(): BalanceEntity = error("unused")
    override suspend fun refreshStatus() = Unit
    override suspend fun dismiss() { dismissed = true }
    override suspend fun getResult(): ResponseEntity = error("unused")
    override suspend fun processResult(input: MemberEntity): Any? = processed.add(input)
    override fun setLastLoggedIn(lastLoggedInMillis: String?) { lastLogin = lastLoggedInMillis }
    override fun flow() = kotlinx.coroutines.flow.emptyFlow<String>()
}

class FakeLoader(override val hasMore: Boolean = false) : ContentLoader<Unit> {
    var loads = 0
    override val state = object : ObservableState {}
    override suspend fun loadNext(): Unit? { loads++; return null }
}

fun member(
    error: List<String>? = null,
    challenge: LoginChallengeResponseEntity? = null,
    mfaOnboarding: Boolean? = null,
    rememberMfaJwt: String? = null,
) = MemberEntity(
    memberId = 7, emailVerified = null, thirdPartyGamingToken = "gaming", lastLoggedInMillis = "1700000000000",
    username = "player", points = null, loginId = null, error = error, quickDepositEnabled = null,
    memberCurrencyId = null, termsAndConditionsAccepted = true, documentsRequested = false,
    mfaOnboarding = mfaOnboarding, phoneNumber = PhoneNumber(1, "5550100", "mobile"), sessionIdentity = null,
    securityQuestions = listOf("dni"), verificationId = "verification-1", challenge = challenge,
    rememberMfaJwt = rememberMfaJwt, fingerprintTokenId = null,
)

fun responseError(json: String): ResponseError = Gson().fromJson(json, ResponseError::class.java)
