/*
 * Drives the login screen through a single LoginUiState held in uiState, with most writes going
 * through updateInternal so the state is also kept in SavedStateHandle and restored on the next
 * initialize. initialize chooses the first state from the saved state, a stored biometric token or
 * the navigation cause, then starts loading the remembered MFA token, the fit-to-play
 * configuration and the login event stream. Screen callbacks from LoginFormActions and
 * LoginActions change the form, and each password, smart lock, biometric, OTP or security-answer
 * login runs in viewModelScope. Each result moves the state to Finished, StrongAuth, OtpAuth or
 * Main with an error. One-shot navigation goes out on effects, compliance popup requests go out on
 * uiEvents, and strong-auth and OTP screens share one timeout countdown.
 */
package com.velnedex.ballybet.features.account.presentation.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import login.LoginResponse
import background.BackgroundProvider
import usecase.AuthenticateWithTokenUseCase
import data.source.EnabledCheck as BiometricTokenExistsUseCase
import data.source.RefreshAction as ClearBiometricTokenUseCase
import data.source.SaveAction as GenerateBiometricTokenUseCase
import data.source.FetchAction as GetDecryptedTokenUseCase
import branding.GetComplianceLogoUrlUseCase
import app.flags.LoginLayoutProvider as GetLoginLayoutConfigurationUseCase
import branding.GetLogoUrlUseCase
import com.velnedex.ballybet.features.account.config.AccountFeatures
import com.velnedex.ballybet.features.account.domain.entities.FitToPlayConfigurationsEntity
import com.velnedex.ballybet.features.account.domain.entities.SecurityQuestionType
import com.velnedex.ballybet.features.account.domain.entities.VerifyAnswersEntity
import com.velnedex.ballybet.features.account.domain.entities.VerifyAnswersInputEntity
import com.velnedex.ballybet.features.account.domain.models.Challenge
import com.velnedex.ballybet.features.account.domain.models.VerifyOtpInput
import com.velnedex.ballybet.features.account.domain.models.LoginLayoutConfigurationsEntity
import com.velnedex.ballybet.features.account.domain.models.ResendOtpRequest
import com.velnedex.ballybet.features.account.presentation.output.BaseFormState
import com.velnedex.ballybet.features.account.presentation.output.LoginType
import com.velnedex.ballybet.features.account.presentation.output.LoginUiState
import com.velnedex.ballybet.library.trackingcontract.model.EventDetails
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty.Action
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty.Category
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty.EventName
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty.Label
import com.velnedex.ballybet.shared.models.exception.LoginException
import com.velnedex.ballybet.shared.models.navigation.LoginNavigationType
import app.config.ProfileProvider as AppConfigurationManager
import config.LinksProvider
import config.LocalisationConfigurationProvider
import events.EventHandler
import app.login.event.EventFlowType
import app.login.event.LoginFlowEvent
import account.features.accountFeatures
import app.features.isFeatureEnabled
import footer.GetLoginFooterDataUseCase
import utils.IntentUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import login.LoginFormInput
import login.LoginUseCase2 as LoginUseCase
import app.account.FitToPlayConfigurationsProvider as GetFitToPlayConfigurationUseCase
import otpusecases.ResendOtp as ResendOtpUseCase
import otpusecases.VerifyOtp as VerifyOtpUseCase
import loginform.LoginFormActions
import app.login.model.LaunchAction
import loginmodel.LoginActions
import app.login.model.LoginUiLogos
import member.UpdateMemberUseCaseContract
import mfa.GetMfaJwtUseCase
import sdk.Sdk
import app.account.verification.VerifyAnswersContract
import countdown.CountDownUseCase as TimeoutCountDownUseCase
import behavior.BehaviorTrackerHandler
import app.account.validation.AnswerValidator
import app.account.validation.CredentialValidator
import validation.ValidateFitToPlayUseCase

/**
 * Implements both action interfaces itself, so every screen callback acts on the same uiState; the
 * coroutines it starts live in viewModelScope and are cancelled when the view model is cleared.
 */
class LoginViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val loginUseCase: LoginUseCase,
    val linksProvider: LinksProvider,
    private val resendOtpUseCase: ResendOtpUseCase,
    private val getFitToPlayConfigurationUseCase: GetFitToPlayConfigurationUseCase,
    private val updateMemberUseCase: UpdateMemberUseCaseContract,
    private val validateFormUseCase: CredentialValidator,
    private val validateStrongAuthFormUseCase: AnswerValidator,
    private val verifyAnswersHandler: VerifyAnswersContract,
    private val verifyOtpUseCase: VerifyOtpUseCase,
    private val timeoutCountDownUseCase: TimeoutCountDownUseCase,
    private val biometricTokenExistsUseCase: BiometricTokenExistsUseCase,
    private val generateBiometricTokenUseCase: GenerateBiometricTokenUseCase,
    private val authenticateWithBiometricTokenUseCase: AuthenticateWithTokenUseCase,
    private val getDecryptedTokenUseCase: GetDecryptedTokenUseCase,
    private val clearBiometricTokenUseCase: ClearBiometricTokenUseCase,
    private val eventHandler: EventHandler,
    private val validateFitToPlayUseCase: ValidateFitToPlayUseCase,
    private val sdk: Sdk,
    private val appConfigurationManager: AppConfigurationManager,
    private val behaviorTrackerHandler: BehaviorTrackerHandler,
    private val getMfaJwtUseCase: GetMfaJwtUseCase,
    private val getComplianceLogoUrlUseCase: GetComplianceLogoUrlUseCase,
    private val getLogoUrlUseCase: GetLogoUrlUseCase,
    private val getLoginLayoutConfigurationUseCase: GetLoginLayoutConfigurationUseCase,
    private val intentUtils: IntentUtils,
    private val backgroundProvider: BackgroundProvider,
    private val getLoginFooterDataUseCase: GetLoginFooterDataUseCase,
    val getLocalisationConfiguration: LocalisationConfigurationProvider,
) :
    ViewModel(), LoginFormActions, LoginActions {

    // Both properties return this same instance, so calls made through either one change the same
    // state.
    val loginFormActions: LoginViewModel = this

    val loginActions: LoginViewModel = this

    // Starts on the plain Main form with a default FormState; every write except the one in
    // onSmartLockPickerShown goes through updateInternal and is saved as well.
    val uiState = MutableStateFlow<LoginUiState>(LoginUiState.Main(BaseFormState.FormState()))

    // Replay 0 with no buffer: an effect emitted while nothing collects is dropped, and with a
    // collector each emit suspends in its own launched coroutine until the effect is taken.
    val effects = MutableSharedFlow<LaunchAction>(0)
    // Replay 1 keeps the last request, so a compliance popup asked for before the screen starts
    // collecting still reaches it.
    val uiEvents = MutableSharedFlow<Unit>(1)

    // Set once a biometric prompt error has been handled; the login screen clears it when it is
    // recreated.
    val biometricErrorState = AtomicBoolean(false)

    // Filled in the background by getFitToPlayConfig; while it is null, the fit-to-play launches
    // in onSmartLockCredentialsSelected and onBiometricLoginClicked emit nothing.
    private var fitToPlayConfig: FitToPlayConfigurationsEntity? = null

    // The countdown collector shared by the strong-auth and OTP screens; startTimeoutCountdown
    // replaces it, and each verification result cancels it before being handled.
    private var timerJob: Job? = null
    // Set when a successful login reports OtpSetupRequired; onLoginCompleted turns it into a
    // single HideLoadingAction and then clears it.
    private var closePending = false

    // Computed on the first read by either footer getter and reused after that; Kotlin's default
    // lazy mode is synchronized, so concurrent first reads compute it once.
    private val loginFooterConfiguration = lazy { getLoginFooterDataUseCase() }

    override fun getLoginFooterTitle(): String? = loginFooterConfiguration.value.title

    override fun getLoginFooterSubtitle(): String? = loginFooterConfiguration.value.subtitle

    // Read from the provider on every call, not cached like the footer data.
    override fun getLoginLayoutConfigurations(): LoginLayoutConfigurationsEntity =
        getLoginLayoutConfigurationUseCase.getLoginLayoutConfiguration()

    // Saved state wins over everything, so a recreated screen resumes where it was. Without it, a
    // stored biometric token selects the Biometric form, Default navigation selects SmartLock, and
    // any other cause selects Main with the matching error. The launches that follow run whichever
    // branch was taken.
    fun initialize(initState: LoginNavigationType) {
        val savedFormState: LoginUiState? = savedStateHandle["UI_FORM_STATE"]
        if (savedFormState != null) {
            updateInternal(savedFormState)
        } else when {
            // With a token, Timeout and OnLogout show the Biometric form without launching the
            // prompt, and every other cause launches it and starts the token fetch. Example:
            // Timeout gives shouldLaunchBiometricsPrompt false with an AutoLogout(0) error;
            // ConcurrentDetected gives true with ConcurrentLoginDetected.
            biometricTokenExistsUseCase.invoke() -> {
                onBiometricLogin(!isLoggedOutNavigation(initState), initState.toLoginException())
                if (!isLoggedOutNavigation(initState)) {
                    onBiometricButtonClicked()
                }
            }
            initState is LoginNavigationType.Default -> {
                updateInternal(LoginUiState.SmartLock(BaseFormState.FormState()))
            }
            else -> {
                showLoginError(initState.toLoginException())
                if (sdk.accountFeatures.isFeatureEnabled(AccountFeatures.SHOW_COMPLIANCE_POPUP)) {
                    viewModelScope.launch {
                        showCompliancePopup()
                    }
                }
            }
        }
        // Copies the current form with the remembered MFA token and writes it back in the same
        // state kind, so later login requests read the token from the form.
        viewModelScope.launch {
            val formState = getFormState().copy(rememberMfaJwt = getMfaJwtUseCase())
            when (uiState.value) {
                is LoginUiState.Main -> updateInternal(LoginUiState.Main(formState))
                is LoginUiState.Biometric -> updateInternal(LoginUiState.Biometric(formState))
                is LoginUiState.SmartLock -> updateInternal(LoginUiState.SmartLock(formState))
                else -> BaseFormState.FormState()
            }
            // The web view's closed events reach handleWebViewNavigation through the login screen,
            // which collects them from CREATED (LoginActivity.observeWebViewClosedEvents).
        }

        // Fetched once per initialize, and only while the fit-to-play feature is on.
        if (isFitToPlayEnabled()) {
            viewModelScope.launch {
                getFitToPlayConfig()
            }
        }

        // These four causes request the popup here whichever branch ran above; Default and any
        // other cause request nothing at this point.
        if (sdk.accountFeatures.isFeatureEnabled(AccountFeatures.SHOW_COMPLIANCE_POPUP)) {
            when (initState) {
                LoginNavigationType.ConcurrentDetected,
                LoginNavigationType.SessionExpiredDetected,
                LoginNavigationType.Timeout,
                LoginNavigationType.OnLogout -> {
                    viewModelScope.launch {
                        showCompliancePopup()
                    }
                }
                LoginNavigationType.Default -> Unit
                else -> Unit
            }
        }

        // The collection suspends inside this coroutine until viewModelScope is cancelled or the
        // event flow ends.
        if (isFitToPlayEnabled()) {
            viewModelScope.launch {
                observeFitToPlayEvents()
            }
        }
    }

    // Timeout and logout navigations do not prompt for biometrics straight away
    private fun isLoggedOutNavigation(initState: LoginNavigationType): Boolean =
        initState == LoginNavigationType.Timeout || initState == LoginNavigationType.OnLogout

    // Maps the navigation cause to the error put on the form; Timeout carries a zero timeout
    // value, and Default, OnLogout and every other cause give Irrelevant.
    private fun LoginNavigationType.toLoginException(): LoginException =
        when (this) {
            is LoginNavigationType.Timeout -> LoginException.AutoLogout(timeOut = 0)
            is LoginNavigationType.ConcurrentDetected -> LoginException.ConcurrentLoginDetected()
            is LoginNavigationType.SessionExpiredDetected -> LoginException.SessionExpiredDetected()
            else -> LoginException.Irrelevant()
        }

    /**
     * Observes and processes Fit To Play events.
     *
     * When Fit To Play is accepted the user is logged in automatically,
     * supporting both biometric and smart lock login methods.
     */
    private suspend fun observeFitToPlayEvents() {
        // Events come from the shared login event flow, and the loginType string sent with an
        // acceptance picks which waiting login resumes.
        eventHandler.flowFor(EventFlowType.LoginEventFlow.instance).collect { event ->
            when (event) {
                // The fit-to-play screen closing itself closes the login screen too.
                is LoginFlowEvent.CloseEvent -> emitEffect(LaunchAction.DismissAction)
                is LoginFlowEvent.FitToPlayAcceptedEvent -> {
                    // Matched after lowercasing, so "BIOMETRIC_LOGIN" and "biometric_login" both
                    // give BIOMETRIC_LOGIN; any other text gives null and the acceptance is
                    // ignored.
                    val loginType = when (event.loginType.lowercase()) {
                        "biometric_login" -> LoginType.BIOMETRIC_LOGIN
                        "smart_lock_login" -> LoginType.SMART_LOCK_LOGIN
                        else -> null
                    }
                    when (loginType) {
                        LoginType.BIOMETRIC_LOGIN -> {
                            // The accepted declaration ticks the checkbox before loading starts,
                            // so the Main state carries the validated form while the spinner shows.
                            onFitToPlayCheckBoxChanged(true)
                            updateInternal(LoginUiState.Main(getFormState()))
                            showLoading(true)
                            // The login runs in its own coroutine so the collector can return and
                            // keep receiving events.
                            viewModelScope.launch {
                                loginWithBiometrics()
                            }
                        }

                        // Needs both credentials from the event; if either is null nothing happens
                        // and the current state stays as it is.
                        LoginType.SMART_LOCK_LOGIN -> {
                            val username = event.username
                            val password = event.password
                            if (username != null && password != null) {
                                onFitToPlayCheckBoxChanged(true)
                                updateInternal(LoginUiState.Main(getFormState()))
                                showLoading(true)
                                viewModelScope.launch {
                                    loginWithFitToPlaySmartLock(username, password)
                                }
                            }
                        }

                        else -> Unit
                    }
                }
                // Fit To Play has been dismissed by user: shows a Fit To Play error.
                is LoginFlowEvent.DismissEvent -> showLoginError(LoginException.FitToPlayInvalid(null))
                else -> Unit
            }
        }
    }

    // Logs in with the credentials sent back with the fit-to-play acceptance, using the form's
    // remembered MFA token. Unlike login, a success writes Finished at once and emits no
    // StoreCredentials effect and saves no biometric token.
    private suspend fun loginWithFitToPlaySmartLock(username: String, password: String) {
        val result = loginUseCase.login(
            LoginFormInput(
                username = username,
                password = password,
                rememberMfaJwt = getFormState().rememberMfaJwt
            )
        )
        // Runs before any branch, so each outcome starts from a Main state with the spinner off
        // and the button enabled.
        showLoading(false)

        when {
            result.success -> {
                trackLoginSuccess()
                updateInternal(LoginUiState.Finished)
                // A success can still carry OtpSetupRequired; the OTP setup screen then follows.
                if (result.exception is LoginException.OtpSetupRequired) {
                    emitEffect(LaunchAction.HideLoadingAction)
                }
            }

            // Opens the security-question form with these credentials so a later success can use
            // them; no biometric option is carried, because showBiometricOption keeps its false
            // default.
            result.exception is LoginException.StrongAuthRequired -> showStrongAuthRequired(
                username = username,
                password = password,
                required = result.exception as LoginException.StrongAuthRequired
            )

            // Smart lock credentials were not typed, so they are not offered for saving after OTP.
            result.exception is LoginException.OtpAuthRequired -> showOtpAuthRequired(
                username = username,
                password = password,
                required = result.exception as LoginException.OtpAuthRequired,
                covertCredentialsRequested = true
            )

            // KYC and terms outcomes only emit a screen effect and leave the form as
            // showLoading(false) wrote it.
            result.exception is LoginException.KycFailure -> emitEffect(LaunchAction.ShowLoadingAction)

            result.exception is LoginException.TermsAndConditions -> emitEffect(LaunchAction.SignUpAction)

            // Any other failure goes to the generic validation handler with empty credentials.
            else -> applyValidationResult(result, "", "", true)
        }
    }

    // Written straight to uiState rather than through updateInternal, so this picker state is not
    // saved; after recreation the last saved state returns.
    override fun onSmartLockPickerShown() {
        uiState.value = LoginUiState.SmartLockCredentialsPickerShown
    }

    // With fit-to-play on, the declaration comes first, and the picked credentials travel in the
    // popup action and return in FitToPlayAcceptedEvent for loginWithFitToPlaySmartLock. With it
    // off, the login starts at once.
    override fun onSmartLockCredentialsSelected(username: String, password: String) {
        if (isFitToPlayEnabled()) {
            updateInternal(LoginUiState.FitToPlay)
            fitToPlayConfig?.let {
                emitEffect(
                    LaunchAction.LaunchFitToPlayPopup(
                        it,
                        LoginType.SMART_LOCK_LOGIN,
                        username,
                        password
                    )
                )
            }
        } else {
            // Ticks the box so the form records the declaration as met, then shows the spinner
            // while loginWithSmartLock runs in the background.
            onFitToPlayCheckBoxChanged(true)
            val formState = getFormState()
            updateInternal(LoginUiState.Main(formState))
            showLoading(true)
            viewModelScope.launch {
                loginWithSmartLock(username, password)
            }
        }
    }

    // The picker was closed without a choice: the plain login form is shown.
    override fun onSmartLockDismissed() {
        updateInternal(LoginUiState.Main(getFormState()))
    }

    // Builds a fresh form instead of copying the current one, so typed fields are dropped; only
    // the token-exists branch of initialize calls this, which is why the token flag is set to
    // true.
    private fun onBiometricLogin(showBiometricPrompt: Boolean, error: LoginException) {
        val formState = BaseFormState.FormState(
            shouldLaunchBiometricsPrompt = showBiometricPrompt,
            biometricTokenPresent = true,
            error = error
        )
        updateInternal(LoginUiState.Biometric(formState))
    }

    override fun isComplianceOnLoginEnabled(): Boolean {
        return sdk.accountFeatures.isFeatureEnabled(AccountFeatures.COMPLIANCE_ON_LOGIN_AND_LITTLE_MAN)
    }

    // RetryAction is emitted without waiting for the token fetch to finish.
    override fun onBiometricButtonClicked() {
        viewModelScope.launch {
            getDecryptedTokenUseCase.fetch()
        }
        emitEffect(LaunchAction.RetryAction)
    }

    override fun onLogoClicked() {
        behaviorTrackerHandler.trackEvent(
            eventName = EventName.CLICK_LOGO,
            eventDetails = EventDetails(
                category = Category.APP_LOGIN,
                action = Action.CLICK,
                label = Label.LOGO
            )
        )
    }

    // Apart from the log line, only emits SignUpAction; no tracking event is sent.
    override fun onGarriRioClicked() {
        Logger.log("WebViewDBG handleGarriRioClicked")
        emitEffect(LaunchAction.SignUpAction)
    }

    // Keeps the typed credentials but unticks the biometric box; clearBiometricError later
    // replaces this not-supported error with Irrelevant.
    override fun onBiometricNotSupported() {
        val formState = getFormState().copy(
            biometricCheckBoxChecked = false,
            error = LoginException.BiometricLoginNotSupported()
        )
        updateInternal(LoginUiState.Main(formState))
    }

    // Drops the stored token, so the next initialize with no saved state skips the Biometric form;
    // showLoginError also resets the typed fields.
    override fun onBiometricLoginFallback() {
        clearBiometricTokenUseCase.invoke()
        showLoginError(LoginException.BiometricLogin())
    }

    // Same steps as the fallback: the token is cleared and a fresh Main form shows the biometric
    // error.
    override fun onBiometricLoginError() {
        clearBiometricTokenUseCase.invoke()
        showLoginError(LoginException.BiometricLogin())
    }

    // The token is kept, so biometrics stays offered next time; only the form is reset with the
    // cancel error.
    override fun onBiometricLoginCancelled() {
        showLoginError(LoginException.BiometricLoginCancelledByUser())
    }

    // A lockout also clears the token before showing its own error.
    override fun onBiometricLockout() {
        clearBiometricTokenUseCase.invoke()
        showLoginError(LoginException.BiometricLoginLockout())
    }

    // Same shape as onSmartLockCredentialsSelected, except that the popup action carries no
    // credentials, because the stored token is used, and the state is not switched to FitToPlay
    // first.
    override fun onBiometricLoginClicked() {
        if (isFitToPlayEnabled()) {
            fitToPlayConfig?.let {
                emitEffect(
                    LaunchAction.LaunchFitToPlayPopup(
                        it,
                        LoginType.BIOMETRIC_LOGIN,
                        null,
                        null
                    )
                )
            }
        } else {
            onFitToPlayCheckBoxChanged(true)
            val formState = getFormState()
            updateInternal(LoginUiState.Main(formState))
            showLoading(true)
            viewModelScope.launch {
                loginWithBiometrics()
            }
        }
    }

    // Only raises the flag; no code in this class lowers it again.
    override fun onAuthenticationErrorHandled() {
        biometricErrorState.set(true)
    }

    // Unticked: stays on the Main form with the biometric box cleared. Ticked: emits
    // BiometricSetupSkipped and leaves the state unchanged.
    override fun onBiometricNextTime(rememberThisDeviceSelected: Boolean) {
        behaviorTrackerHandler.trackEvent(
            eventName = EventName.CLICK_BIOMETRIC_NEXT_TIME,
            eventDetails = EventDetails(
                category = Category.APP_LOGIN,
                action = Action.CLICK,
                label = Label.BIOMETRIC_NEXT_TIME
            )
        )
        if (!rememberThisDeviceSelected) {
            val formState = getFormState().copy(biometricCheckBoxChecked = rememberThisDeviceSelected)
            updateInternal(LoginUiState.Main(formState))
        } else emitEffect(LaunchAction.BiometricSetupSkipped)
    }

    // Biometric setup ends without a prompt (after the enrolment screen): the login goes on as
    // when the member chose "next time".
    override fun skipBiometricPrompt() {
        emitEffect(LaunchAction.BiometricSetupSkipped)
    }

    // The state is set to Close before the dismissal is tracked; handleWebViewNavigation also
    // comes here.
    override fun onLoginDismissed() {
        updateInternal(LoginUiState.Close)
        behaviorTrackerHandler.trackEvent(
            eventName = EventName.LOGIN_DISMISS,
            eventDetails = EventDetails(
                category = Category.APP_LOGIN,
                action = Action.LOGIN,
                label = Label.DISMISS
            )
        )
    }

    // Tracks the join-now click, then emits NavigateBackAction.
    override fun onRegistrationClicked() {
        Logger.log("WebViewDBG handleRegistrationClicked")
        behaviorTrackerHandler.trackEvent(
            eventName = EventName.CLICK_JOIN_NOW,
            eventDetails = EventDetails(
                category = Category.APP_LOGIN,
                action = Action.CLICK,
                label = Label.JOIN_NOW
            )
        )
        emitEffect(LaunchAction.NavigateBackAction)
    }

    override fun onAuxiliaryAction() {
        emitEffect(LaunchAction.DismissAction)
    }

    // Checks the new username against the stored password, and the button is enabled only when
    // that check and the fit-to-play check both pass. Example: valid credentials with the box
    // unticked and FIT_TO_PLAY on give loginButtonEnabled false. The validator's exception
    // replaces any earlier error, and the result is always a Main state.
    override fun onUsernameChanged(username: String) {
        val currentPassword = getFormState().password
        val result = validateFormUseCase.validateCredentials(username, currentPassword)
        val formState = getFormState().copy(
            username = username,
            password = currentPassword,
            loginButtonEnabled = result.success && isFitToPlayValid(),
            error = result.exception
        )
        updateInternal(LoginUiState.Main(formState))
    }

    // With the feature off, the checkbox is not consulted and the result is true; with it on, the
    // stored checkbox flag goes through the fit-to-play validator.
    private fun isFitToPlayValid() = if (!sdk.accountFeatures.isFeatureEnabled(AccountFeatures.FIT_TO_PLAY)
    ) {
        true
    } else {
        validateFitToPlayUseCase(getFormState().fitToPlayCheckboxChecked).success
    }

    // Same steps as onUsernameChanged, with the stored username and the new password.
    override fun onPasswordChanged(password: String) {
        val username = getFormState().username
        val result = validateFormUseCase.validateCredentials(username, password)
        val formState = getFormState().copy(
            username = username,
            password = password,
            loginButtonEnabled = result.success && isFitToPlayValid(),
            error = result.exception
        )
        updateInternal(LoginUiState.Main(formState))
    }

    // Checks the stored credentials again so that ticking the box can enable the button straight
    // away. Example: valid username and password with check true give loginButtonEnabled true; an
    // invalid field gives false. In both branches the error becomes the fit-to-play validator's
    // exception, replacing any credential error.
    override fun onFitToPlayCheckBoxChanged(check: Boolean) {
        val username = getFormState().username
        val password = getFormState().password
        val result = validateFormUseCase.validateCredentials(username, password)
        // Unchecking disables the button whatever the credentials are, and the fit-to-play error
        // is shown. The checked flag is cleared with it.
        if (!check) {
            val formState = getFormState().copy(
                loginButtonEnabled = check,
                fitToPlayCheckboxChecked = check,
                error = validateFitToPlayUseCase(check).exception
            )
            updateInternal(LoginUiState.Main(formState))
        } else {
            val formState = getFormState().copy(
                loginButtonEnabled = check && result.success,
                fitToPlayCheckboxChecked = true,
                error = validateFitToPlayUseCase(check).exception
            )
            updateInternal(LoginUiState.Main(formState))
        }
    }

    // Only the three login-form states carry this form. From StrongAuth, OtpAuth, Finished or any
    // other state a blank default comes back, so callers that copy it start from empty fields.
    fun getFormState(): BaseFormState.FormState {
        return when (val state = uiState.value) {
            is LoginUiState.Main -> state.formState
            is LoginUiState.Biometric -> state.formState
            is LoginUiState.SmartLock -> state.formState
            else -> BaseFormState.FormState()
        }
    }

    // Ticks the biometric box again; only the not-supported error is cleared, and any other error
    // stays. The result is always a Main state.
    override fun clearBiometricError() {
        val formState = getFormState()
        val error =
            if (formState.error is LoginException.BiometricLoginNotSupported) {
                LoginException.Irrelevant()
            } else formState.error

        val newState = formState.copy(biometricCheckBoxChecked = true, error = error)
        updateInternal(LoginUiState.Main(newState))
    }

    override fun onForgottenDetailsClicked() {
        behaviorTrackerHandler.trackEvent(
            eventName = EventName.CLICK_FORGOTTEN_DETAILS,
            eventDetails = EventDetails(
                category = Category.APP_LOGIN,
                action = Action.CLICK,
                label = Label.FORGOTTEN_DETAILS
            )
        )
        Logger.log("WebViewDBG handleForgottenDetailsClicked")
        emitEffect(LaunchAction.ForgotPasswordAction)
    }

    // The current state must be Main, otherwise the cast throws ClassCastException.
    override fun submitLogin() {
        val formState = (uiState.value as LoginUiState.Main).formState
        val username = formState.username
        // showLoading writes a new Main state, but login gets the form captured above, from before
        // the spinner flag changed.
        showLoading(true)
        viewModelScope.launch {
            login(
                username,
                formState.password,
                formState.rememberMfaJwt,
                formState
            )
        }
    }

    // A non-empty redirect route dismisses the login unless the closed page was the terms update.
    // The update check must come before the "terms" check because "updatetermsandconditions" also
    // contains "terms". Example: route "x" with a login path dismisses; route "" with the update
    // path starts the silent login; route "" with a path containing "terms" or "login" shows a
    // reset form.
    fun handleWebViewNavigation(event: LoginFlowEvent.WebViewClosedEvent) {
        val shouldClose = event.redirectRouteThatClosedWebView.isNotEmpty()
        val pathClosedWebView = event.path
        if (shouldClose && !pathClosedWebView.contains("updatetermsandconditions")) {
            onLoginDismissed()
            return
        }

        if (pathClosedWebView.contains("updatetermsandconditions")) {
            Logger.log("T&Cs: silent login on $event")
            viewModelScope.launch {
                // The route that closed the page tells whether the terms were rejected.
                silentLoginOnTermsAndConditionsHandled(event.redirectRouteThatClosedWebView)
            }
        } else if (pathClosedWebView.contains("terms")) {
            showLoginError(LoginException.Irrelevant())
        } else if (pathClosedWebView.contains("login")) {
            showLoginError(LoginException.Irrelevant())
        }
    }

    // Ignored outside StrongAuth. Every entry whose question matches gets the new answer, other
    // entries keep theirs, and the button is recomputed by the answer validator.
    override fun onStrongAuthAnswerChanged(question: SecurityQuestionType, answer: String) {
        (uiState.value as? LoginUiState.StrongAuth) ?: return
        val strongAuthFormState = getStrongAuthFormState()
        val updateAnswer = strongAuthFormState.form.map {
            if (it.question == question) {
                VerifyAnswersEntity(it.question, answer)
            } else it
        }
        // Wraps the current error in a failed response only so applyStrongAuthResult keeps it;
        // nothing is sent.
        val result =
            LoginResponse(
                false,
                getStrongAuthFormState().error
            )

        applyStrongAuthResult(result, updateAnswer)
    }

    // The questions and verification id are read back from the stored exception, which is either
    // the original StrongAuthRequired or a StrongAuthFailed rebuilt after a wrong answer; any
    // other error gives an empty list and an empty id.
    override fun submitStrongAuthAnswers() {
        val state = getStrongAuthFormState()
        val exception = state.error
        val answersRequest: Pair<List<String>?, String?> = when (exception) {
            is LoginException.StrongAuthRequired -> exception.securityQuestions to exception.verificationId
            is LoginException.StrongAuthFailed -> exception.securityQuestions to exception.verificationId
            else -> emptyList<String>() to ""
        }

        val newState =
            getStrongAuthFormState().copy(
                showLoadingSpinner = true
            )

        // The form captured before the spinner change is what gets submitted.
        updateInternal(LoginUiState.StrongAuth(newState))
        viewModelScope.launch {
            loginWithStrongAuthAnswers(state, answersRequest)
        }
    }

    override fun onLoginError() {
        trackLoginFailure()
    }

    // Always writes OtpAuth, so calling it from ResendOtpFailed moves back to the plain OTP state.
    override fun setOtpLoading(loading: Boolean) {
        updateInternal(LoginUiState.OtpAuth(getOtpFormState().copy(showLoadingSpinner = loading)))
    }

    // The verification id and code type come from the form built by showOtpAuthRequired, and the
    // captured state also carries the remember-this-device choice to the verification.
    override fun submitOtp(otpCode: String) {
        val state = getOtpFormState()
        val verificationId = state.verificationId
        val newState = getOtpFormState().copy(
            showLoadingSpinner = true
        )

        updateInternal(LoginUiState.OtpAuth(newState))

        viewModelScope.launch {
            loginWithOtp(otpCode, state.type, verificationId, state)
        }
    }

    // The OTP form's "remember this device" box; submitOtp reads it from the form state.
    override fun onRememberThisDeviceSelectedChange(selected: Boolean) {
        updateInternal(LoginUiState.OtpAuth(getOtpFormState().copy(rememberThisDeviceSelected = selected)))
    }

    fun getOtpFormState(): BaseFormState.OtpFormState {
        // OtpAuth and ResendOtpFailed both carry the OTP form; outside them, a default OTP form is
        // returned. submitOtp would then send its empty verification id.
        return (uiState.value as? LoginUiState.StatefulLoginUiState)?.formState as? BaseFormState.OtpFormState ?: BaseFormState.OtpFormState()
    }

    // Outside StrongAuth a default form with no questions is returned.
    fun getStrongAuthFormState(): BaseFormState.StrongAuthFormState {
        return (uiState.value as? LoginUiState.StrongAuth)?.formState ?: BaseFormState.StrongAuthFormState()
    }

    // Each state written here is also put into SavedStateHandle, which only accepts values a
    // Bundle can hold, so every LoginUiState must be storable.
    fun updateInternal(loginUiState: LoginUiState) {
        uiState.value = loginUiState
        savedStateHandle["UI_FORM_STATE"] = loginUiState
    }

    // Launches one coroutine per effect so callers need not suspend while the collector takes it.
    fun emitEffect(effect: LaunchAction) {
        viewModelScope.launch {
            effects.emit(effect)
        }
    }

    // Finishes the login; an OtpSetupRequired success leaves closePending set, which produces one
    // HideLoadingAction here, and the flag is reset so it fires only once.
    override fun onLoginCompleted() {
        updateInternal(LoginUiState.Finished)
        if (closePending) {
            closePending = false
            emitEffect(LaunchAction.HideLoadingAction)
        }
    }

    // Sends the resend token and verification id from the OTP form. A success changes nothing
    // here. A failure switches to ResendOtpFailed, which getOtpFormState still reads as an OTP
    // form, so another submit or resend can follow.
    override fun resendOtp() {
        viewModelScope.launch {
            val formState = getOtpFormState()
            val response = resendOtpUseCase.resendOtp(
                ResendOtpRequest(
                    resendOtpJwt = formState.resendOtpJwt,
                    verificationId = formState.verificationId
                )
            )

            if (!response.success) {
                val newState = getOtpFormState().copy(
                    error = LoginException.ResendOtpFailed(),
                    showLoadingSpinner = false
                )
                updateInternal(LoginUiState.ResendOtpFailed(newState))
            }
        }
    }

    // Both URLs are read from their providers on every call.
    override fun getLogoUrls(): LoginUiLogos {
        return LoginUiLogos(
            getComplianceLogoUrlUseCase(),
            getLogoUrlUseCase()
        )
    }

    // The logo under the login form: no configuration in the tree names one, so none is drawn.
    override fun getLoginLogoUrl(): String? = null

    // Read from the feature flags on every call, so a change in the flag applies to the next
    // check.
    override fun isFitToPlayEnabled(): Boolean {
        return sdk.accountFeatures.isFeatureEnabled(AccountFeatures.FIT_TO_PLAY)
    }

    override fun isOtpProgressBarEnabled(): Boolean {
        return sdk.accountFeatures.isFeatureEnabled(AccountFeatures.OTP_PROGRESS_BAR)
    }

    // Always enables the button and writes the form back as Main, whatever state was current;
    // every login path calls it with false as soon as the response arrives, before picking the
    // outcome state.
    fun showLoading(loading: Boolean) {
        val formState = getFormState().copy(
            loginButtonEnabled = true,
            showLoadingSpinner = loading
        )
        updateInternal(LoginUiState.Main(formState))
    }

    // Success remembers whether OTP setup follows, tracks it and asks the screen to store the
    // credentials from formState. If the biometric box was ticked, it also saves a token from them
    // with no MFA token. Strong-auth and OTP failures carry the biometric choice forward, so a
    // success on those screens can still create the token.
    private suspend fun login(
        username: String,
        password: String,
        rememberMfaJwt: String?,
        formState: BaseFormState.FormState
    ) {
        // The fit-to-play checkbox gates the login button only; the login request carries the
        // credentials and the remembered MFA token.
        val response = loginUseCase.login(
            LoginFormInput(username, password, rememberMfaJwt)
        )

        showLoading(false)

        if (response.success) {
            // Example: a success that carries OtpSetupRequired sets closePending to true, and the
            // next onLoginCompleted emits HideLoadingAction.
            closePending = response.exception is LoginException.OtpSetupRequired
            trackLoginSuccess()
            // Unlike the biometric path, a success here does not write Finished; the state stays
            // the Main form written by showLoading(false).
            emitEffect(LaunchAction.StoreCredentials(formState.username, formState.password))

            if (formState.biometricCheckBoxChecked)
                generateBiometricTokenUseCase.save(
                    LoginFormInput(formState.username, formState.password, null)
                )
        } else {
            if (response.exception is LoginException.StrongAuthRequired)
                showStrongAuthRequired(
                    username = username,
                    password = password,
                    showBiometricOption = formState.biometricCheckBoxChecked,
                    biometricTokenPresent = formState.biometricTokenPresent,
                    required = response.exception as LoginException.StrongAuthRequired
                )
            else if (response.exception is LoginException.OtpAuthRequired)
                showOtpAuthRequired(
                    username = username,
                    password = password,
                    showBiometricOption = formState.biometricCheckBoxChecked,
                    biometricTokenPresent = formState.biometricTokenPresent,
                    required = response.exception as LoginException.OtpAuthRequired
                )
            else if (response.exception is LoginException.KycFailure) {
                emitEffect(LaunchAction.ShowLoadingAction)
            } else if (response.exception is LoginException.TermsAndConditions) {
                emitEffect(LaunchAction.SignUpAction)
            } else {
                // Only this failure branch is tracked here; KYC and terms outcomes are not counted
                // as failures.
                trackLoginFailure()
                applyValidationResult(
                    response = response,
                    username = username,
                    password = password,
                    rememberThisDeviceSelected = false
                )
            }
        }
    }

    /**
     * Handles the result of Terms and Conditions acceptance process: a rejection clears the form;
     * otherwise the member data is updated, the biometric token is generated if enabled, and the
     * login finishes.
     */
    private suspend fun silentLoginOnTermsAndConditionsHandled(handled: String) {
        // Substring match on the closing route; an empty route, for a page closed without a
        // redirect, counts as acceptance and goes on to the member update.
        if (handled.contains("updatetermsandconditions.rejectterms")) {
            clearForm()
            trackLoginFailure()
            Logger.d("T&Cs Declined.")
        } else {
            val result = updateMemberUseCase.updateMember()
            if (result.isUpdated) {
                // Takes the form of whatever stateful state is current, possibly an OTP or
                // strong-auth form; any other state gives a blank form, and its biometricChecked
                // flag decides whether a token is made.
                val formState: BaseFormState = when (val state = uiState.value) {
                    is LoginUiState.StatefulLoginUiState -> state.formState
                    else -> BaseFormState.FormState()
                }
                if (formState.biometricChecked) {
                    // Token generation runs in its own coroutine, so the Finished state and the
                    // success tracking do not wait for it.
                    viewModelScope.launch {
                        generateAndSaveBiometricToken(formState)
                    }
                }

                updateInternal(LoginUiState.Finished)
                trackLoginSuccess()
                Logger.d("T&Cs: success on $result")
            } else {
                clearForm()
                trackLoginFailure()
                Logger.d("T&Cs: fail on $result")
            }
        }
    }

    // Uses the current remembered MFA token, unlike the token saved by login, which passes null.
    private suspend fun generateAndSaveBiometricToken(state: BaseFormState) {
        generateBiometricTokenUseCase.save(
            LoginFormInput(
                state.username,
                state.password,
                getMfaJwtUseCase()
            )
        )
    }

    private suspend fun loginWithSmartLock(username: String, password: String) {
        // The form is cleared first, but the credentials are passed on explicitly, also in the
        // form state a success stores. applyValidationResult then writes them back into the form.
        clearForm()
        login(username, password, null, getFormState().copy(username = username, password = password))
    }

    // Blanks only the credentials, the button and the spinner; the error and checkbox flags stay,
    // and the result is always Main.
    private fun clearForm() {
        val formState = getFormState()
        val newFormState = formState.copy(
            username = "",
            password = "",
            loginButtonEnabled = false,
            showLoadingSpinner = false
        )

        updateInternal(LoginUiState.Main(newFormState))
    }

    // Authenticates with the stored token, and a success goes straight to Finished. The
    // strong-auth form is flagged so its retry uses the token again, and the OTP form gets blank
    // credentials. A token error or invalid credentials drop the token, so the next start shows
    // the plain form.
    private suspend fun loginWithBiometrics() {
        val response = authenticateWithBiometricTokenUseCase.authenticate()

        showLoading(false)

        if (response.success) {
            updateInternal(LoginUiState.Finished)
            trackLoginSuccess()
            // This path hides the loading straight away instead of going through closePending.
            if (response.exception is LoginException.OtpSetupRequired)
                emitEffect(LaunchAction.HideLoadingAction)
        } else {
            if (response.exception is LoginException.StrongAuthRequired)
                showStrongAuthRequired(
                    required = response.exception as LoginException.StrongAuthRequired,
                    isOnFailedBiometric = true
                )
            else if (response.exception is LoginException.OtpAuthRequired) {
                showOtpAuthRequired(
                    required = response.exception as LoginException.OtpAuthRequired
                )
            } else if (response.exception is LoginException.KycFailure) {
                emitEffect(LaunchAction.ShowLoadingAction)
            } else if (response.exception is LoginException.TermsAndConditions) {
                emitEffect(LaunchAction.SignUpAction)
            } else {
                // A token error is shown as it came and is not tracked as a failure; invalid
                // credentials become BiometricInvalidCredentials with no attempts value.
                if (response.exception is LoginException.BiometricTokenError) {
                    clearBiometricTokenUseCase.invoke()
                    showLoginError(response.exception)
                } else {
                    if (response.exception is LoginException.InvalidCredentialsWithAttempts) {
                        clearBiometricTokenUseCase.invoke()
                        showLoginError(LoginException.BiometricInvalidCredentials(null))
                    } else {
                        // Any other error lands on a form with blank fields, fit-to-play unticked
                        // and the button off.
                        applyValidationResult(
                            response,
                            username = "",
                            password = "",
                            rememberThisDeviceSelected = true
                        )
                    }
                    trackLoginFailure()
                }
            }
        }
    }

    // A success runs handleSuccessfulOtpLogin. A wrong code keeps the OTP screen with the attempts
    // left and restarts the countdown, and too many attempts show Main with that error. Any other
    // failure is handled like a timeout.
    private suspend fun loginWithOtp(
        otpCode: String,
        otpAuthType: String,
        verificationId: String,
        loginFormParams: BaseFormState.OtpFormState
    ) {
        val response = verifyOtpUseCase.verifyOtp(
            VerifyOtpInput(Challenge(otpCode, otpAuthType), verificationId),
            loginFormParams.rememberThisDeviceSelected
        )

        // Cancelled before the result is handled so the old countdown cannot call
        // onStrongAuthTimeout over the state written below; the wrong-code branch starts a fresh
        // one.
        timerJob?.cancel()

        if (response.success) {
            trackLoginSuccess()
            handleSuccessfulOtpLogin(loginFormParams)
        } else if (response.exception is LoginException.KycFailure) {
            emitEffect(LaunchAction.ShowLoadingAction)
        } else if (response.exception is LoginException.TermsAndConditions) {
            emitEffect(LaunchAction.SignUpAction)
        } else {
            if (response.exception is LoginException.StrongAuthFailed) {
                val attemptsRemain = (response.exception as LoginException.StrongAuthFailed).attemptsRemain
                // Only attemptsRemain is copied into the new error placed on the current OTP form.
                val newState = getOtpFormState().copy(error = LoginException.StrongAuthFailed(attemptsRemain = attemptsRemain))
                updateInternal(LoginUiState.OtpAuth(newState))

                startTimeoutCountdown()
            } else if (response.exception is LoginException.ExceededMaxLoginAttempts) {
                showMaxAttemptsExceeded()
                trackLoginFailure()
            } else {
                onStrongAuthTimeout()
                trackLoginFailure()
            }
        }
    }

    // The token is built from the credentials kept in the OTP form and the current MFA token.
    // Example: after a smart lock login userAttemptedLoginWithSmartLock is true, and after a
    // biometric login both fields are blank, so either way Finished is written without a store
    // request.
    private suspend fun handleSuccessfulOtpLogin(formState: BaseFormState.OtpFormState) {
        if (formState.shouldGenerateBiometricToken) {
            generateBiometricTokenUseCase.save(
                LoginFormInput(formState.username, formState.password, getMfaJwtUseCase())
            )
        }
        // Credentials typed by the user are offered for saving; otherwise the login simply finishes
        if (formState.username.isNotEmpty() && formState.password.isNotEmpty() && !formState.userAttemptedLoginWithSmartLock) {
            emitEffect(LaunchAction.StoreCredentials(formState.username, formState.password))
        } else {
            updateInternal(LoginUiState.Finished)
        }
    }

    /**
     * Verifies the strong authentication answers and handles the result.
     *
     * @param loginFormParams Strong authentication form state containing verification ID and form
     * data
     * @param answersRequest Pair of the security questions and the verification id
     */
    private suspend fun loginWithStrongAuthAnswers(
        loginFormParams: BaseFormState.StrongAuthFormState,
        answersRequest: Pair<List<String>?, String?>
    ) {
        // Verification id and answers come from the form captured before the spinner appeared; the
        // MFA token is read fresh for the retry login.
        val verifyAnswersInputEntity = VerifyAnswersInputEntity(
            verificationId = loginFormParams.verificationId,
            answers = loginFormParams.form,
        )

        val mfaJwt = getMfaJwtUseCase()
        val loginFormInput = LoginFormInput(loginFormParams.username, loginFormParams.password, mfaJwt)

        val result = verifyAnswersHandler.submitAnswers(
            verifyAnswersInputEntity,
            loginFormInput,
            loginFormParams.shouldUseBiometricLoginOnStrongAuthFailure
        )

        // Stops the running countdown so it cannot time out over the result handled below.
        timerJob?.cancel()

        if (result.success) {
            // Same rule as in login: an OtpSetupRequired success leaves a HideLoadingAction
            // waiting for onLoginCompleted.
            closePending = result.exception is LoginException.OtpSetupRequired
            trackLoginSuccess()

            // Credentials are stored only when both are non-empty; blank ones, for example after a
            // biometric login, finish the login here.
            if (loginFormParams.username.isNotEmpty() && loginFormParams.password.isNotEmpty()) {
                emitEffect(
                    LaunchAction.StoreCredentials(
                        username = loginFormParams.username,
                        password = loginFormParams.password
                    )
                )
            } else onLoginCompleted()

            // Runs after the store or complete step, and the token is saved without an MFA token.
            if (loginFormParams.shouldGenerateBiometricToken) {
                generateBiometricTokenUseCase.save(
                    LoginFormInput(loginFormParams.username, loginFormParams.password, null)
                )
            }
        } else if (result.exception is LoginException.KycFailure) {
            emitEffect(LaunchAction.ShowLoadingAction)
        } else if (result.exception is LoginException.TermsAndConditions) {
            emitEffect(LaunchAction.SignUpAction)
        } else if (result.exception is LoginException.StrongAuthFailed) {
            val strongAuthFailed = result.exception as LoginException.StrongAuthFailed
            // Rebuilt so the retry screen keeps the original questions and verification id, while
            // the message and attemptsRemain come from the server.
            val newException = LoginException.StrongAuthFailed(
                message = strongAuthFailed.message,
                verificationId = answersRequest.second,
                securityQuestions = answersRequest.first,
                attemptsRemain = strongAuthFailed.attemptsRemain
            )
            // The typed answers stay on the form and a new countdown starts for the next try.
            applyStrongAuthResult(result.copy(exception = newException), loginFormParams.form)
            startTimeoutCountdown()
        } else if (result.exception is LoginException.ExceededMaxLoginAttempts) {
            showMaxAttemptsExceeded()
        } else {
            onStrongAuthTimeout()
            trackLoginFailure()
        }
    }

    // True resets the form for a fresh try: button off and fit-to-play unticked; false keeps both
    // from the current form. Example: a failed biometric login passes true, so the box must be
    // ticked again before the button can enable. The spinner is always turned off.
    private fun applyValidationResult(
        response: LoginResponse,
        username: String,
        password: String,
        rememberThisDeviceSelected: Boolean
    ) {
        val formState = getFormState()
        val newFormState = getFormState().copy(
            username = username,
            password = password,
            loginButtonEnabled = if (rememberThisDeviceSelected) false else formState.loginButtonEnabled,
            showLoadingSpinner = false,
            fitToPlayCheckboxChecked = if (rememberThisDeviceSelected) false else formState.fitToPlayCheckboxChecked,
            error = response.exception
        )
        updateInternal(LoginUiState.Main(newFormState))
    }

    // The button is enabled when the validator accepts the given answers, and the response's error
    // replaces the stored one.
    private fun applyStrongAuthResult(
        response: LoginResponse,
        questions: List<VerifyAnswersEntity>
    ) {
        val error = response.exception
        val newFormState = getStrongAuthFormState().copy(
            loginButtonEnabled = validateStrongAuthFormUseCase.validateAnswers(questions),
            showLoadingSpinner = false,
            form = questions,
            error = error
        )
        updateInternal(LoginUiState.StrongAuth(newFormState))
    }

    // Called once from initialize while fit-to-play is on; the result is kept for every later
    // popup launch.
    private suspend fun getFitToPlayConfig() {
        fitToPlayConfig = getFitToPlayConfigurationUseCase.fetchFitToPlayConfigurations()
    }

    // Only signals the screen; what the popup shows is decided by the collector.
    private suspend fun showCompliancePopup() {
        uiEvents.emit(Unit)
    }

    private fun showOtpAuthRequired(
        username: String = "",
        password: String = "",
        showBiometricOption: Boolean = false,
        biometricTokenPresent: Boolean = false,
        showLoadingSpinner: Boolean = false,
        required: LoginException.OtpAuthRequired,
        covertCredentialsRequested: Boolean = false
    ) {
        // The remember-device, resend and no-access options come from the remote OTP
        // configuration; "remember this device" starts ticked when the configuration says so.
        val otpConfiguration = appConfigurationManager.profile
        // A missing verification id, resend token or type becomes an empty string and missing
        // flags become false; the error starts as Irrelevant even after a failed login.
        val formState = BaseFormState.OtpFormState(
            username = username,
            password = password,
            verificationId = required.verificationId.orEmpty(),
            resendOtpJwt = required.resendOtpJwt.orEmpty(),
            type = required.type.orEmpty(),
            shouldGenerateBiometricToken = showBiometricOption,
            biometricTokenPresent = biometricTokenPresent,
            error = LoginException.Irrelevant(),
            showLoadingSpinner = showLoadingSpinner,
            rememberThisDeviceEnabled = otpConfiguration.rememberThisDeviceEnabled ?: false,
            resendOtpEnabled = otpConfiguration.resendOtpEnabled ?: false,
            noAccessPhoneNumberFAQLink = otpConfiguration.noAccessPhoneNumberFAQLink,
            otpCodeValidity = otpConfiguration.otpCodeValidity,
            rememberThisDeviceSelected = otpConfiguration.rememberThisDeviceCheckedByDefault ?: false,
            rememberThisDeviceSelectedDefault = otpConfiguration.rememberThisDeviceCheckedByDefault ?: false,
            userAttemptedLoginWithSmartLock = covertCredentialsRequested
        )

        // The OTP form is written before the countdown starts, so a timeout always replaces this
        // form.
        updateInternal(LoginUiState.OtpAuth(formState))
        startTimeoutCountdown()
    }

    // Cancels any running countdown first, so there is at most one timer job. A true value keeps
    // waiting, and the first false calls onStrongAuthTimeout, which cancels this job as well.
    private fun startTimeoutCountdown() {
        timerJob?.cancel()
        val timerCountdownFlow = timeoutCountDownUseCase()
        timerJob = timerCountdownFlow
            .onEach { isContinue ->
                if (!isContinue) {
                    onStrongAuthTimeout()
                }
            }.launchIn(viewModelScope)
    }

    private fun showStrongAuthRequired(
        username: String = "",
        password: String = "",
        showBiometricOption: Boolean = false,
        biometricTokenPresent: Boolean = false,
        showLoadingSpinner: Boolean = false,
        required: LoginException.StrongAuthRequired,
        isOnFailedBiometric: Boolean = false
    ) {
        // Maps each question code to the enum entry with that value; codes with no match become
        // UNKNOWN, and a null list gives an empty form. Example: two codes, one matching no entry,
        // give two entries, the second UNKNOWN, both with empty answers.
        val securityQuestions = required.securityQuestions?.map { type ->
            VerifyAnswersEntity(
                SecurityQuestionType.values().find { question -> question.value == type } ?: SecurityQuestionType.UNKNOWN,
                ""
            )
        } ?: emptyList()

        // The StrongAuthRequired itself is stored as the error so submitStrongAuthAnswers can read
        // the questions and the id back from it.
        val formState = BaseFormState.StrongAuthFormState(
            username = username,
            password = password,
            showLoadingSpinner = showLoadingSpinner,
            shouldGenerateBiometricToken = showBiometricOption,
            biometricTokenPresent = biometricTokenPresent,
            form = securityQuestions,
            verificationId = required.verificationId.orEmpty(),
            error = required,
            // Reached from a failed biometric login, a later retry authenticates with the token.
            shouldUseBiometricLoginOnStrongAuthFailure = isOnFailedBiometric
        )

        updateInternal(LoginUiState.StrongAuth(formState))
        startTimeoutCountdown()
    }

    // Moves to a fresh form, Biometric if a token still exists and Main otherwise, both with the
    // timeout error; typed credentials and the MFA token are not carried over. The OTP and
    // strong-auth paths also send unrecognised failures here.
    private fun onStrongAuthTimeout() {
        if (biometricTokenExistsUseCase.invoke()) {
            updateInternal(
                LoginUiState.Biometric(
                    BaseFormState.FormState(
                        biometricTokenPresent = true,
                        error = LoginException.StrongAuthTimeout()
                    )
                )
            )
        } else {
            updateInternal(
                LoginUiState.Main(
                    BaseFormState.FormState(
                        error = LoginException.StrongAuthTimeout()
                    )
                )
            )
        }
        // When called from the countdown itself, this ends that countdown's own collection.
        timerJob?.cancel()
    }

    // Builds a fresh Main form with only the fit-to-play flag, the remembered MFA token and the
    // error, so typed credentials and checkbox choices are dropped.
    override fun showLoginError(exception: LoginException) {
        updateInternal(
            LoginUiState.Main(
                BaseFormState.FormState(
                    showFitToPlay = isFitToPlayEnabled(),
                    rememberMfaJwt = getMfaJwtUseCase(),
                    error = exception
                )
            )
        )
    }

    // A fresh form that sets neither the MFA token nor the fit-to-play flag, unlike
    // showLoginError.
    private fun showMaxAttemptsExceeded() {
        updateInternal(
            LoginUiState.Main(
                BaseFormState.FormState(error = LoginException.ExceededMaxLoginAttempts())
            )
        )
    }

    // Every login path that succeeds tracks through this, once per success it handles.
    private fun trackLoginSuccess() {
        behaviorTrackerHandler.trackEvent(
            eventName = EventName.LOGIN_SUCCESS,
            eventDetails = EventDetails(
                category = Category.APP_LOGIN,
                action = Action.LOGIN,
                label = Label.LOGIN_SUCCESS
            )
        )
    }

    // Sends one failure event per call; callers decide which failures are counted.
    private fun trackLoginFailure() {
        behaviorTrackerHandler.trackEvent(
            eventName = EventName.LOGIN_FAILURE,
            eventDetails = EventDetails(
                category = Category.APP_LOGIN,
                action = Action.LOGIN,
                label = Label.LOGIN_FAILURE
            )
        )
    }
}
