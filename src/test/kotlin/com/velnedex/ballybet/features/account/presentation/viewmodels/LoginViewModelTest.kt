package com.velnedex.ballybet.features.account.presentation.viewmodels

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.SavedStateHandle
import app.biometric.BiometricAuthHandler
import app.security.EncryptionManager
import androidx.lifecycle.viewModelScope
import app.account.FitToPlayConfigurationsProvider
import app.account.entity.ResponseEntity
import app.account.validation.LoginCredentialValidator
import app.account.validation.SecurityAnswersValidator
import app.account.verification.VerifyAnswersContract
import app.config.ProfileProvider
import app.config2.OtpConfiguration
import app.features.FeatureSet
import app.flags.LoginLayoutProvider
import app.login.event.EventFlowType
import app.login.event.LoginFlowEvent
import app.login.model.LaunchAction
import behavior.BehaviorTrackerHandler
import branding.GetComplianceLogoUrlUseCase
import branding.GetLogoUrlUseCase
import com.velnedex.ballybet.features.account.config.AccountFeatures
import com.velnedex.ballybet.features.account.domain.entities.FitToPlayConfigurationsEntity
import com.velnedex.ballybet.features.account.domain.entities.SecurityQuestionType
import com.velnedex.ballybet.features.account.domain.entities.VerifyAnswersInputEntity
import com.velnedex.ballybet.features.account.domain.models.Challenge
import com.velnedex.ballybet.features.account.domain.models.ResendOtpRequest
import com.velnedex.ballybet.features.account.domain.models.VerifyOtpInput
import com.velnedex.ballybet.features.account.domain.usecases.FakeAccountApi
import com.velnedex.ballybet.features.account.presentation.output.BaseFormState
import com.velnedex.ballybet.features.account.presentation.output.LoginUiState
import com.velnedex.ballybet.features.account.presentation.smartlock.SmartLockErrors
import com.velnedex.ballybet.library.trackingcontract.model.EventDetails
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty
import com.velnedex.ballybet.library.trackingcontract.model.PaymentLobbyEventDetails
import com.velnedex.ballybet.library.trackingcontract.model.UnifiedMfeEventDetails
import com.velnedex.ballybet.shared.models.exception.LoginException
import com.velnedex.ballybet.shared.models.navigation.LoginNavigationType
import countdown.CountDownUseCase
import data.source.EnabledCheck
import data.source.FetchAction
import data.source.RefreshAction
import data.source.SaveAction
import events.EventHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import login.LoginFormInput
import login.LoginResponse
import login.LoginUseCase2
import login.smartlock.SmartLockCoordinator
import member.UpdateMemberUseCaseContract
import memberupdate.UpdateMemberResult
import mfa.GetMfaJwtUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import otpusecases.ResendOtp
import otpusecases.VerifyOtp
import sdk.Sdk
import usecase.AuthenticateWithTokenUseCase
import utils.IntentUtils
import validation.ValidateFitToPlayUseCase

@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {

    private var loginResult = LoginResponse(true, LoginException.Irrelevant())
    private var otpResult = LoginResponse(true, LoginException.Irrelevant())
    private var resendResult = LoginResponse(true, LoginException.Irrelevant())
    private var biometricResult = LoginResponse(true, LoginException.Irrelevant())
    private val logins = mutableListOf<LoginFormInput>()
    private val tokenSaves = mutableListOf<LoginFormInput>()
    private val otpInputs = mutableListOf<VerifyOtpInput>()
    private var tokenClears = 0
    private val tracked = mutableListOf<FireBaseEventProperty.EventName>()
    private val loginEvents = MutableSharedFlow<LoginFlowEvent>(extraBufferCapacity = 4)
    private val features = FeatureSet("account", mapOf(AccountFeatures.FIT_TO_PLAY to false), false)
    private val otpConfiguration = OtpConfiguration("faq", "60", null, null, "30", true, true, true)

    private val viewModel = LoginViewModel(
        SavedStateHandle(),
        object : LoginUseCase2 {
            override suspend fun login(model: LoginFormInput): LoginResponse {
                logins.add(model)
                return loginResult
            }
        },
        object : config.LinksProvider { override fun getBanners() = object : config.LinksProvider.Links { override fun getAllLinks() = null } },
        object : ResendOtp {
            override suspend fun resendOtp(resendOtpRequest: ResendOtpRequest) = resendResult
        },
        object : FitToPlayConfigurationsProvider {
            override suspend fun fetchFitToPlayConfigurations(): FitToPlayConfigurationsEntity? = null
        },
        object : UpdateMemberUseCaseContract {
            override suspend fun updateMember() = UpdateMemberResult(true, LoginException.Irrelevant())
        },
        LoginCredentialValidator(),
        SecurityAnswersValidator(),
        object : VerifyAnswersContract {
            override suspend fun submitAnswers(
                input: VerifyAnswersInputEntity,
                form: LoginFormInput,
                rememberDeviceFlag: Boolean
            ) = LoginResponse(true, LoginException.Irrelevant())
        },
        object : VerifyOtp {
            override suspend fun verifyOtp(verifyOtpInput: VerifyOtpInput, rememberDevice: Boolean) = otpResult.also { otpInputs.add(verifyOtpInput) }
        },
        object : CountDownUseCase {
            override fun invoke() = emptyFlow<Boolean>()
        },
        object : EnabledCheck {
            override fun invoke() = false
        },
        object : SaveAction {
            override suspend fun save(model: LoginFormInput) {
                tokenSaves.add(model)
            }
        },
        object : AuthenticateWithTokenUseCase {
            override suspend fun authenticate() = biometricResult
        },
        object : FetchAction {
            override suspend fun fetch() = ""
        },
        object : RefreshAction {
            override fun invoke() {
                tokenClears++
            }
        },
        object : EventHandler {
            override fun emit(event: LoginFlowEvent, eventFlowType: EventFlowType) {
                loginEvents.tryEmit(event)
            }

            override fun flowFor(eventFlowType: EventFlowType): SharedFlow<LoginFlowEvent> = loginEvents
        },
        ValidateFitToPlayUseCase(),
        Sdk(listOf(features)),
        object : ProfileProvider {
            override fun getProfile() = otpConfiguration
        },
        object : BehaviorTrackerHandler {
            override fun trackEvent(eventName: FireBaseEventProperty.EventName, eventDetails: EventDetails) {
                tracked.add(eventName)
            }

            override fun trackPaymentLobbyEvent(eventName: String, eventDetails: PaymentLobbyEventDetails) = Unit
            override fun trackUnifiedMfeEvent(eventName: String, eventDetails: UnifiedMfeEventDetails) = Unit
        },
        GetMfaJwtUseCase(FakeAccountApi(ResponseEntity(200, null, null))),
        object : GetComplianceLogoUrlUseCase {
            override fun invoke() = "compliance.png"
        },
        object : GetLogoUrlUseCase {
            override fun invoke() = "logo.png"
        },
        LoginLayoutProvider(RuntimeEnvironment.getApplication()),
        object : IntentUtils {
            override fun openUrl(url: String) = Unit
            override fun dialNumber(number: String) = Unit
            override fun composeEmail(url: String) = Unit
            override fun restartApp(isOnboarding: Boolean) = Unit
            override fun openAppSettings() = Unit
        },
        object : background.BackgroundProvider {},
        object : footer.GetLoginFooterDataUseCase {
            override fun invoke() = LoginFooterConfiguration("title", "subtitle")
        },
        object : config.LocalisationConfigurationProvider { override fun loginLocalisationMessages() = object : config.LocalisationConfigurationProvider.Messages { override fun getAllMessages() = null } },
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun state() = viewModel.uiState.value

    private fun formError() = (state() as LoginUiState.Main).formState.error

    private fun typeCredentials(username: String = "player1", password: String = "secret") {
        viewModel.onUsernameChanged(username)
        viewModel.onPasswordChanged(password)
    }

    private fun submit(result: LoginResponse) {
        loginResult = result
        typeCredentials()
        viewModel.submitLogin()
        idle()
    }

    @Test
    fun loginButtonFollowsTheCredentialRulesAndTheFitToPlayDeclaration() {
        typeCredentials(username = "abc")
        assertFalse((state() as LoginUiState.Main).formState.loginButtonEnabled)
        assertTrue(formError() is LoginException.UsernameLengthInvalid)

        typeCredentials()
        assertTrue((state() as LoginUiState.Main).formState.loginButtonEnabled)

        // With fit-to-play on, the declaration must be ticked as well; unticking names the reason.
        features.features[AccountFeatures.FIT_TO_PLAY] = true
        typeCredentials()
        assertFalse((state() as LoginUiState.Main).formState.loginButtonEnabled)
        viewModel.onFitToPlayCheckBoxChanged(true)
        assertTrue((state() as LoginUiState.Main).formState.loginButtonEnabled)
        viewModel.onFitToPlayCheckBoxChanged(false)
        assertFalse((state() as LoginUiState.Main).formState.loginButtonEnabled)
        assertTrue(formError() is LoginException.FitToPlayInvalid)
        // Editing the credentials afterwards keeps the button off while the declaration stays unticked.
        typeCredentials()
        assertFalse((state() as LoginUiState.Main).formState.loginButtonEnabled)
    }

    @Test
    fun otpRequiredOpensTheOtpFormWithTheChallengeAndTheOtpConfiguration() {
        submit(LoginResponse(false, LoginException.OtpAuthRequired(verificationId = "7", type = "sms", resendOtpJwt = "jwt")))

        val form = (state() as LoginUiState.OtpAuth).formState
        assertEquals(LoginFormInput("player1", "secret", null), logins.single())
        assertEquals(listOf("7", "sms", "jwt", "player1"), listOf(form.verificationId, form.type, form.resendOtpJwt, form.username))
        assertTrue(form.resendOtpEnabled && form.rememberThisDeviceEnabled && form.rememberThisDeviceSelected)
        assertEquals("faq", form.noAccessPhoneNumberFAQLink)
    }

    @Test
    fun strongAuthRequiredAsksTheQuestionsAndUnknownOnesStayUnknown() {
        submit(LoginResponse(false, LoginException.StrongAuthRequired(verificationId = "3", securityQuestions = listOf("dni", "pet"))))

        val form = (state() as LoginUiState.StrongAuth).formState
        assertEquals(listOf(SecurityQuestionType.DNI, SecurityQuestionType.UNKNOWN), form.form.map { it.question })
        assertEquals("3", form.verificationId)
    }

    @Test
    fun wrongPasswordAndBlockedAccountStayOnTheFormWithTheErrorAndAreTrackedAsFailures() {
        submit(LoginResponse(false, LoginException.InvalidCredentialsWithAttempts(2)))
        assertEquals(LoginException.InvalidCredentialsWithAttempts(2), formError())
        assertEquals("player1", (state() as LoginUiState.Main).formState.username)

        submit(LoginResponse(false, LoginException.LoginBlocked()))
        assertTrue(formError() is LoginException.LoginBlocked)
        assertEquals(2, tracked.count { it == FireBaseEventProperty.EventName.LOGIN_FAILURE })
    }

    @Test
    fun successStoresTheTypedCredentials() {
        val effects = mutableListOf<LaunchAction>()
        val job = viewModel.viewModelScope.launch { viewModel.effects.collect { effects.add(it) } }

        submit(LoginResponse(true, LoginException.Irrelevant()))

        assertEquals(listOf<LaunchAction>(LaunchAction.StoreCredentials("player1", "secret")), effects)
        assertTrue(FireBaseEventProperty.EventName.LOGIN_SUCCESS in tracked)
        job.cancel()
    }

    @Test
    fun fitToPlayDismissedShowsTheFitToPlayError() {
        features.features[AccountFeatures.FIT_TO_PLAY] = true
        viewModel.initialize(LoginNavigationType.Default)
        idle()

        loginEvents.tryEmit(LoginFlowEvent.DismissEvent)
        idle()

        assertTrue(formError() is LoginException.FitToPlayInvalid)
    }

    @Test
    fun otpErrorsKeepTheFormWithAttemptsLeftOrEndItOnLockoutAndOtherFailures() {
        submit(LoginResponse(false, LoginException.OtpAuthRequired(verificationId = "7", type = "sms")))

        otpResult = LoginResponse(false, LoginException.StrongAuthFailed(attemptsRemain = 2))
        viewModel.submitOtp("123456")
        idle()
        val error = (state() as LoginUiState.OtpAuth).formState.error as LoginException.StrongAuthFailed
        assertEquals(2, error.attemptsRemain)

        otpResult = LoginResponse(false, LoginException.ExceededMaxLoginAttempts())
        viewModel.submitOtp("123456")
        idle()
        assertTrue(formError() is LoginException.ExceededMaxLoginAttempts)

        submit(LoginResponse(false, LoginException.OtpAuthRequired(verificationId = "8", type = "sms")))
        otpResult = LoginResponse(false, LoginException.Generic())
        viewModel.submitOtp("123456")
        idle()
        assertTrue(formError() is LoginException.StrongAuthTimeout)

        submit(LoginResponse(false, LoginException.OtpAuthRequired(verificationId = "9", type = "sms")))
        resendResult = LoginResponse(false, LoginException.Generic())
        viewModel.resendOtp()
        idle()
        assertTrue((state() as LoginUiState.ResendOtpFailed).formState.error is LoginException.ResendOtpFailed)
    }

    @Test
    fun aCodeSentAfterAFailedResendIsVerifiedAgainstTheSameChallenge() {
        submit(LoginResponse(false, LoginException.OtpAuthRequired(verificationId = "9", type = "sms", resendOtpJwt = "jwt")))
        resendResult = LoginResponse(false, LoginException.Generic())
        viewModel.resendOtp()
        idle()

        viewModel.submitOtp("123456")
        idle()
        assertEquals(VerifyOtpInput(Challenge("123456", "sms"), "9"), otpInputs.single())
    }

    @Test
    fun smartLockLoginStoresThePickedCredentialsAndBuildsTheTokenFromThem() {
        val effects = mutableListOf<LaunchAction>()
        val job = viewModel.viewModelScope.launch { viewModel.effects.collect { effects.add(it) } }
        viewModel.clearBiometricError()

        viewModel.onSmartLockCredentialsSelected("player2", "secret2")
        idle()

        assertEquals(listOf<LaunchAction>(LaunchAction.StoreCredentials("player2", "secret2")), effects)
        assertEquals(listOf(LoginFormInput("player2", "secret2", null)), tokenSaves)
        job.cancel()
    }

    @Test
    fun strongAuthAfterABiometricLoginFinishesTheLogin() {
        biometricResult = LoginResponse(false, LoginException.StrongAuthRequired(verificationId = "3", securityQuestions = listOf("dni")))
        viewModel.onBiometricLoginClicked()
        idle()
        viewModel.onStrongAuthAnswerChanged(SecurityQuestionType.DNI, "12345678")
        viewModel.submitStrongAuthAnswers()
        idle()

        assertEquals(LoginUiState.Finished, state())
    }

    @Test
    fun otpSuccessBuildsTheBiometricTokenOnlyWhenBiometricLoginWasChosen() {
        // Remember this device starts ticked (otpConfiguration); the biometric box decides the token.
        viewModel.clearBiometricError()
        submit(LoginResponse(false, LoginException.OtpAuthRequired(verificationId = "7", type = "sms", resendOtpJwt = "jwt")))
        viewModel.submitOtp("123456")
        idle()
        assertEquals(listOf(LoginFormInput("player1", "secret", "")), tokenSaves)

        viewModel.onBiometricNextTime(false)
        submit(LoginResponse(false, LoginException.OtpAuthRequired(verificationId = "8", type = "sms", resendOtpJwt = "jwt")))
        viewModel.submitOtp("123456")
        idle()
        assertEquals(1, tokenSaves.size)
    }

    @Test
    fun biometricPromptErrorsClearTheTokenExceptOnCancelAndAreMarkedHandled() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        val encryption = object : EncryptionManager {
            override fun getOrCreateCipher() = null
            override fun encrypt(token: String) = token to ""
            override fun decrypt(encryptedToken: String, initializationVector: String) = encryptedToken
        }
        val callback = BiometricAuthHandler(activity, encryption, viewModel).callback

        callback.onAuthenticationError(BiometricPrompt.ERROR_HW_UNAVAILABLE, "")
        assertTrue(formError() is LoginException.BiometricLogin)
        assertTrue(viewModel.biometricErrorState.get())
        callback.onAuthenticationError(BiometricPrompt.ERROR_LOCKOUT_PERMANENT, "")
        assertTrue(formError() is LoginException.BiometricLoginLockout)
        assertEquals(2, tokenClears)

        callback.onAuthenticationError(BiometricPrompt.ERROR_CANCELED, "")
        assertTrue(formError() is LoginException.BiometricLoginCancelledByUser)
        assertEquals(2, tokenClears)
    }

    @Test
    fun smartLockFailuresShowTheSmartLockErrorAndACancelledPickerShowsTheForm() {
        val coordinator = SmartLockCoordinator(Robolectric.buildActivity(AppCompatActivity::class.java).get(), viewModel)
        viewModel.onSmartLockPickerShown()

        coordinator.handleError(SmartLockErrors.CREDENTIALS_PICKER_CANCELLED)
        assertTrue(formError() is LoginException.Irrelevant)

        coordinator.handleError(SmartLockErrors.NO_CREDENTIALS_PRESENT)
        assertTrue(formError() is LoginException.SmartLockFailed)
    }
}
