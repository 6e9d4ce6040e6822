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
import branding.GetLoginLayoutConfigurationUseCase
import branding.GetLogoUrlUseCase
import com.velnedex.ballybet.features.account.config.AccountFeatures
import com.velnedex.ballybet.features.account.domain.entities.FitToPlayConfigurationsEntity
import com.velnedex.ballybet.features.account.domain.entities.SecurityQuestionType
import com.velnedex.ballybet.features.account.domain.entities.VerifyAnswersEntity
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
import config.AppConfigurationManager
import config.LinksProvider
import config.LocalisationConfigurationProvider
import events.EventHandler
import app.login.event.EventFlowType
import events.FlowEvent
import featureconfig.accountFeatures
import features.isFeatureEnabled
import footer.GetLoginFooterDataUseCase
import intents.IntentUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import login.LoginFormInput
import login.LoginUseCase
import loginflow.GetFitToPlayConfigurationUseCase
import loginflow.ResendOtpUseCase
import loginflow.VerifyOtpUseCase
import loginform.LoginFormActions
import app.login.model.LaunchAction
import loginmodel.LoginActions
import app.login.model.LoginUiLogos
import member.UpdateMemberUseCaseContract
import mfa.GetMfaJwtUseCase
import sdk.Sdk
import strongauth.VerifyAnswersContract
import timeout.TimeoutCountDownUseCase
import tracking.BehaviorTrackerHandler
import app.account.validation.AnswerValidator
import app.account.validation.CredentialValidator
import validation.ValidateFitToPlayUseCase

class LoginViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val loginUseCase: LoginUseCase,
    private val linksProvider: LinksProvider,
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
    private val getLocalisationConfiguration: LocalisationConfigurationProvider,
) :
    ViewModel(), LoginFormActions, LoginActions {

    val loginFormActions: LoginViewModel = this

    val loginActions: LoginViewModel = this

    val uiState = MutableStateFlow<LoginUiState>(LoginUiState.Main(BaseFormState.FormState()))

    // With no replay and no buffer, an effect emitted while nothing is collecting is dropped, not
    // queued.
    val effects = MutableSharedFlow<LaunchAction>(0)
    // A replay of 1 lets a collector that subscribes late still receive the most recent compliance
    // popup signal.
    val uiEvents = MutableSharedFlow<Unit>(1)

    private var fitToPlayConfig: FitToPlayConfigurationsEntity? = null

    private var timerJob: Job? = null
    private var closePending = false

    // The footer use case is called at most once, on the first title or subtitle read. Later reads
    // reuse that result.
    private val loginFooterConfiguration = lazy { getLoginFooterDataUseCase() }

    override fun getLoginFooterTitle(): String? = loginFooterConfiguration.value.title

    override fun getLoginFooterSubtitle(): String? = loginFooterConfiguration.value.subtitle

    override fun getLoginLayoutConfigurations(): LoginLayoutConfigurationsEntity =
        getLoginLayoutConfigurationUseCase()

    fun initialize(initState: LoginNavigationType) {
        // A non-null saved state means the process was recreated, so it is restored as is and the
        // navigation-based choice below is skipped. Each state written through updateInternal
        // lands under this key, so every LoginUiState must be storable in a SavedStateHandle.
        val savedFormState: LoginUiState? = savedStateHandle["UI_FORM_STATE"]
        if (savedFormState != null) {
            updateInternal(savedFormState)
        } else when {
            biometricTokenExistsUseCase.invoke() -> {
                // Timeout and OnLogout get the biometric screen without an automatic prompt. Every
                // other navigation shows the prompt and, on the next line, starts the biometric
                // flow straight away.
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
                if (isFeatureEnabled(sdk.accountFeatures(), AccountFeatures.SHOW_COMPLIANCE_POPUP)) {
                    viewModelScope.launch {
                        showCompliancePopup()
                    }
                }
            }
        }
        // This runs after the initial state has been chosen above, so the stored MFA token is
        // merged into whichever of Main, Biometric or SmartLock is current. Any other state is
        // left untouched.
        viewModelScope.launch {
            val formState = getFormState().copy(rememberMfaJwt = getMfaJwtUseCase())
            when (uiState.value) {
                is LoginUiState.Main -> updateInternal(LoginUiState.Main(formState))
                is LoginUiState.Biometric -> updateInternal(LoginUiState.Biometric(formState))
                is LoginUiState.SmartLock -> updateInternal(LoginUiState.SmartLock(formState))
                else -> BaseFormState.FormState()
            }
            // collect suspends for as long as viewModelScope is alive, so nothing placed after it
            // in this coroutine would ever run.
            eventHandler.flowFor(EventFlowType.LoginEventFlow.instance).collect { event ->
                if (event is FlowEvent.WebViewClosed) {
                    onUsernameChangedInternal(event)
                }
            }
        }

        if (isFitToPlayEnabled()) {
            viewModelScope.launch {
                getFitToPlayConfig()
            }
        }

        // Only these four navigations show the compliance popup here. The else branch of the
        // earlier when can already have launched one, so the same navigation may emit it twice.
        if (isFeatureEnabled(sdk.accountFeatures(), AccountFeatures.SHOW_COMPLIANCE_POPUP)) {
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

        if (isFitToPlayEnabled()) {
            viewModelScope.launch {
                observeFitToPlayEvents()
            }
        }
    }

    // Timeout and logout navigations do not prompt for biometrics straight away
    private fun isLoggedOutNavigation(initState: LoginNavigationType): Boolean =
        initState == LoginNavigationType.Timeout || initState == LoginNavigationType.OnLogout

    // Timeout maps to AutoLogout(0). Navigations not listed here map to Irrelevant, which carries
    // no message.
    private fun LoginNavigationType.toLoginException(): LoginException =
        when (this) {
            is LoginNavigationType.Timeout -> LoginException.AutoLogout(0)
            is LoginNavigationType.ConcurrentDetected -> LoginException.ConcurrentLoginDetected()
            is LoginNavigationType.SessionExpiredDetected -> LoginException.SessionExpiredDetected()
            else -> LoginException.Irrelevant()
        }

    private suspend fun observeFitToPlayEvents() {
        eventHandler.flowFor(EventFlowType.LoginEventFlow.instance).collect { event ->
            if (event is FlowEvent.DestroyFitToPlayActivity) {
                emitEffect(LaunchAction.Dismiss)
            }
        }
    }

    override fun onSmartLockPickerShown() {
        uiState.value = LoginUiState.SmartLockCredentialsPickerShown
    }

    override fun onSmartLockCredentialsSelected(username: String, password: String) {
        if (isFitToPlayEnabled()) {
            updateInternal(LoginUiState.FitToPlay)
            fitToPlayConfig?.let {
                emitEffect(
                    LaunchAction.LaunchFitToPlay(
                        it,
                        LoginType.SMART_LOCK_LOGIN,
                        username,
                        password
                    )
                )
            }
        } else {
            // With fit-to-play off, the checkbox is forced to checked, so loginUseCase receives
            // true and the button validity check passes.
            onFitToPlayCheckBoxChanged(true)
            val formState = getFormState()
            updateInternal(LoginUiState.Main(formState))
            showLoading(true)
            viewModelScope.launch {
                loginWithSmartLock(username, password)
            }
        }
    }

    private fun onBiometricLogin(showBiometricPrompt: Boolean, error: LoginException) {
        val formState = BaseFormState.FormState(
            showBiometricPrompt = showBiometricPrompt,
            showBiometricUI = true,
            error = error
        )
        updateInternal(LoginUiState.Biometric(formState))
    }

    override fun isComplianceOnLoginEnabled(): Boolean {
        return isFeatureEnabled(
            sdk.accountFeatures(),
            AccountFeatures.COMPLIANCE_ON_LOGIN_AND_LITTLE_MAN
        )
    }

    // Token decryption is launched in the background, and the prompt effect is requested without
    // waiting for it to finish.
    override fun onBiometricButtonClicked() {
        viewModelScope.launch {
            getDecryptedTokenUseCase.fetch()
        }
        emitEffect(LaunchAction.ShowBiometricPrompt)
    }

    override fun onLogoClicked() {
        behaviorTrackerHandler.trackEvent(
            eventName = EventName.CLICK_LOGO,
            eventDetail = EventDetails(
                eventCategory = Category.APP_LOGIN,
                eventAction = Action.CLICK,
                eventLabel = Label.LOGO
            )
        )
    }

    override fun onGarriRioClicked() {
        Logger.log("WebViewDBG handleGarriRioClicked")
        emitEffect(LaunchAction.OpenGarriRio)
    }

    // Dropping to the main form with the checkbox unticked stops any further biometric setup
    // attempt.
    override fun onBiometricNotSupported() {
        val formState = getFormState().copy(
            biometricCheckBoxChecked = false,
            error = LoginException.BiometricLoginNotSupported()
        )
        updateInternal(LoginUiState.Main(formState))
    }

    // Fallback, error and lockout all delete the stored biometric token. Cancellation keeps it, so
    // the user can retry.
    override fun onBiometricLoginFallback() {
        clearBiometricTokenUseCase.invoke()
        showLoginError(LoginException.BiometricLogin())
    }

    override fun onBiometricLoginError() {
        clearBiometricTokenUseCase.invoke()
        showLoginError(LoginException.BiometricLogin())
    }

    override fun onBiometricLoginCancelled() {
        showLoginError(LoginException.BiometricLoginCancelledByUser())
    }

    override fun onBiometricLockout() {
        clearBiometricTokenUseCase.invoke()
        showLoginError(LoginException.BiometricLoginLockout())
    }

    override fun onBiometricLoginClicked() {
        if (isFitToPlayEnabled()) {
            fitToPlayConfig?.let {
                emitEffect(
                    LaunchAction.LaunchFitToPlay(
                        it,
                        LoginType.BIOMETRIC_LOGIN,
                        null,
                        null
                    )
                )
            }
        } else {
            // Same as the smart-lock path: the checkbox is forced to checked before the biometric
            // login starts.
            onFitToPlayCheckBoxChanged(true)
            val formState = getFormState()
            updateInternal(LoginUiState.Main(formState))
            showLoading(true)
            viewModelScope.launch {
                loginWithBiometrics()
            }
        }
    }

    override fun onBiometricNextTime(rememberThisDeviceSelected: Boolean) {
        behaviorTrackerHandler.trackEvent(
            eventName = EventName.CLICK_BIOMETRIC_NEXT_TIME,
            eventDetail = EventDetails(
                eventCategory = Category.APP_LOGIN,
                eventAction = Action.CLICK,
                eventLabel = Label.BIOMETRIC_NEXT_TIME
            )
        )
        // Unticking "remember this device" only updates the form. Keeping it ticked ends biometric
        // setup with a skip effect.
        if (!rememberThisDeviceSelected) {
            val formState = getFormState().copy(biometricCheckBoxChecked = rememberThisDeviceSelected)
            updateInternal(LoginUiState.Main(formState))
        } else emitEffect(LaunchAction.BiometricSetupSkipped)
    }

    override fun onLoginDismissed() {
        updateInternal(LoginUiState.Close)
        behaviorTrackerHandler.trackEvent(
            eventName = EventName.LOGIN_DISMISS,
            eventDetail = EventDetails(
                eventCategory = Category.APP_LOGIN,
                eventAction = Action.LOGIN,
                eventLabel = Label.DISMISS
            )
        )
    }

    override fun onRegistrationClicked() {
        Logger.log("WebViewDBG handleRegistrationClicked")
        behaviorTrackerHandler.trackEvent(
            eventName = EventName.CLICK_JOIN_NOW,
            eventDetail = EventDetails(
                eventCategory = Category.APP_LOGIN,
                eventAction = Action.CLICK,
                eventLabel = Label.JOIN_NOW
            )
        )
        emitEffect(LaunchAction.OpenRegistration)
    }

    override fun onAuxiliaryAction() {
        emitEffect(LaunchAction.Dismiss)
    }

    override fun onUsernameChanged(username: String) {
        val currentPassword = getFormState().password
        val result = validateFormUseCase.validate(username, currentPassword)
        val formState = getFormState().copy(
            username = username,
            password = currentPassword,
            loginButtonEnabled = result.isValid() && isFitToPlayValid(),
            error = result.getExceptionOrNull()
        )
        updateInternal(LoginUiState.Main(formState))
    }

    // When the fit-to-play feature is off, the checkbox never blocks the login button.
    private fun isFitToPlayValid() = if (!isFeatureEnabled(
            sdk.accountFeatures(),
            AccountFeatures.FIT_TO_PLAY
        )
    ) {
        true
    } else {
        validateFitToPlayUseCase(getFormState().fitToPlayCheckboxChecked).isValid()
    }

    override fun onPasswordChanged(password: String) {
        val username = getFormState().username
        val result = validateFormUseCase.validate(username, password)
        val formState = getFormState().copy(
            username = username,
            password = password,
            loginButtonEnabled = result.isValid() && isFitToPlayValid(),
            error = result.getExceptionOrNull()
        )
        updateInternal(LoginUiState.Main(formState))
    }

    override fun onFitToPlayCheckBoxChanged(check: Boolean) {
        val username = getFormState().username
        val password = getFormState().password
        val result = validateFormUseCase.validate(username, password)
        // Unchecking disables the button whatever the credentials are, and the fit-to-play error
        // is shown. The checked flag itself is not cleared here.
        if (!check) {
            val formState = getFormState().copy(
                loginButtonEnabled = check,
                error = validateFitToPlayUseCase(check).getExceptionOrNull()
            )
            updateInternal(LoginUiState.Main(formState))
        } else {
            val formState = getFormState().copy(
                loginButtonEnabled = check && result.isValid(),
                fitToPlayCheckboxChecked = true,
                error = validateFitToPlayUseCase(check).getExceptionOrNull()
            )
            updateInternal(LoginUiState.Main(formState))
        }
    }

    // Any state without a login form, such as OtpAuth or StrongAuth, yields a fresh default form.
    // Callers that copy from it therefore start from empty fields.
    fun getFormState(): BaseFormState.FormState {
        return when (val state = uiState.value) {
            is LoginUiState.Main -> state.formState
            is LoginUiState.Biometric -> state.formState
            is LoginUiState.SmartLock -> state.formState
            else -> BaseFormState.FormState()
        }
    }

    override fun clearBiometricError() {
        val formState = getFormState()
        val error =
            if (formState.error is LoginException.BiometricLoginNotSupported) {
                LoginException.Irrelevant()
            } else formState.error

        // Clearing the error also re-ticks the biometric checkbox. A not-supported error becomes
        // Irrelevant, and any other error is kept.
        val newState = formState.copy(biometricCheckBoxChecked = true, error = error)
        updateInternal(LoginUiState.Main(newState))
    }

    override fun onForgottenDetailsClicked() {
        behaviorTrackerHandler.trackEvent(
            eventName = EventName.CLICK_FORGOTTEN_DETAILS,
            eventDetail = EventDetails(
                eventCategory = Category.APP_LOGIN,
                eventAction = Action.CLICK,
                eventLabel = Label.FORGOTTEN_DETAILS
            )
        )
        Logger.log("WebViewDBG handleForgottenDetailsClicked")
        emitEffect(LaunchAction.OpenForgottenDetails)
    }

    override fun submitLogin() {
        // This cast requires the current state to be Main. In any other state it throws a
        // ClassCastException.
        val formState = (uiState.value as LoginUiState.Main).formState
        val username = formState.username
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

    fun onUsernameChangedInternal(event: FlowEvent.WebViewClosed) {
        // A non-empty redirect route closes the whole login screen, unless the closed page was the
        // terms-update page.
        val shouldClose = event.redirectRouteThatClosedWebView.isNotEmpty()
        val pathClosedWebView = event.path
        if (shouldClose && !pathClosedWebView.contains("updatetermsandconditions")) {
            onLoginDismissed()
            return
        }

        // This check must stay ahead of the "terms" check, because "updatetermsandconditions" also
        // contains "terms".
        if (pathClosedWebView.contains("updatetermsandconditions")) {
            Logger.log("T&Cs: silent login on $event")
            viewModelScope.launch {
                // The silent login reuses the username and password still held in the form. The
                // route argument is not used by it.
                silentLoginOnTermsAndConditionsHandled(event.redirectRouteThatClosedWebView)
            }
        } else if (pathClosedWebView.contains("terms")) {
            showLoginError(LoginException.Irrelevant())
        } else if (pathClosedWebView.contains("login")) {
            showLoginError(LoginException.Irrelevant())
        }
    }

    override fun onStrongAuthAnswerChanged(question: SecurityQuestionType, answer: String) {
        (uiState.value as? LoginUiState.StrongAuth) ?: return
        val strongAuthFormState = getStrongAuthFormState()
        val updateAnswer = strongAuthFormState.form.map {
            if (it.question == question) {
                VerifyAnswersEntity(it.question, answer)
            } else it
        }
        // The answers are revalidated while the current error is kept, because the response passed
        // on carries the existing error unchanged.
        val result =
            LoginResponse(
                false,
                getStrongAuthFormState().error
            )

        applyStrongAuthResult(result, updateAnswer)
    }

    override fun submitStrongAuthAnswers() {
        val state = getStrongAuthFormState()
        val exception = state.error
        // Any other error has no verification id. It falls back to an empty string, and a null id
        // also becomes empty when the answers are sent.
        val answersRequest: Pair<List<String>?, String?> = when (exception) {
            is LoginException.StrongAuthRequired -> exception.securityQuestions to exception.verificationId
            is LoginException.StrongAuthFailed -> exception.securityQuestions to exception.verificationId
            else -> emptyList<String>() to ""
        }

        val newState =
            getStrongAuthFormState().copy(
                isSubmitting = true
            )

        updateInternal(LoginUiState.StrongAuth(newState))
        viewModelScope.launch {
            loginWithStrongAuthAnswers(state, answersRequest)
        }
    }

    override fun onLoginError() {
        trackLoginFailure()
    }

    override fun setOtpLoading(loading: Boolean) {
        updateInternal(LoginUiState.OtpAuth(getOtpFormState().copy(isOtpLoading = loading)))
    }

    override fun submitOtp(otpCode: String) {
        val state = getOtpFormState()
        val verificationId = state.verificationId
        val newState = getOtpFormState().copy(
            isSubmitting = true
        )

        updateInternal(LoginUiState.OtpAuth(newState))

        viewModelScope.launch {
            loginWithOtp(otpCode, state.type, verificationId, state)
        }
    }

    fun getOtpFormState(): BaseFormState.OtpFormState {
        // Outside OtpAuth, a default OTP form is returned. submitOtp would then send its empty
        // verification id.
        return (uiState.value as? LoginUiState.OtpAuth)?.formState ?: BaseFormState.OtpFormState()
    }

    fun getStrongAuthFormState(): BaseFormState.StrongAuthFormState {
        return (uiState.value as? LoginUiState.StrongAuth)?.formState ?: BaseFormState.StrongAuthFormState()
    }

    // This is the single write path for the UI state and its saved copy. onSmartLockPickerShown
    // sets uiState directly, so that state is not persisted.
    fun updateInternal(loginUiState: LoginUiState) {
        uiState.value = loginUiState
        // Every state change is also persisted, so initialize can restore it after process death.
        savedStateHandle["UI_FORM_STATE"] = loginUiState
    }

    // Each effect is emitted in its own coroutine, so callers never suspend. An effect still needs
    // an active collector, or it is lost.
    fun emitEffect(effect: LaunchAction) {
        viewModelScope.launch {
            effects.emit(effect)
        }
    }

    override fun onLoginCompleted() {
        updateInternal(LoginUiState.Finished)
        // closePending is only ever reset here. When it is set, finishing the login also hides the
        // loading indicator.
        if (closePending) {
            closePending = false
            emitEffect(LaunchAction.HideLoading)
        }
    }

    override fun resendOtp() {
        viewModelScope.launch {
            val formState = getOtpFormState()
            val response = resendOtpUseCase(
                ResendOtpRequest(
                    resendOtpJwt = formState.resendOtpJwt,
                    verificationId = formState.verificationId
                )
            )

            if (!response.isValid()) {
                val newState = getOtpFormState().copy(
                    error = LoginException.ResendOtpFailed(),
                    isSubmitting = false
                )
                // A failed resend switches to the ResendOtpFailed state, keeping the current OTP
                // form with the error set. A valid response leaves the state unchanged.
                updateInternal(LoginUiState.ResendOtpFailed(newState))
            }
        }
    }

    override fun getLogoUrls(): LoginUiLogos {
        return LoginUiLogos(
            getComplianceLogoUrlUseCase(),
            getLogoUrlUseCase()
        )
    }

    override fun isFitToPlayEnabled(): Boolean {
        return isFeatureEnabled(sdk.accountFeatures(), AccountFeatures.FIT_TO_PLAY)
    }

    override fun isOtpProgressBarEnabled(): Boolean {
        return isFeatureEnabled(sdk.accountFeatures(), AccountFeatures.OTP_PROGRESS_BAR)
    }

    fun showLoading(loading: Boolean) {
        // The button is re-enabled whatever the validation result is. The spinner alone signals
        // that a request is in flight.
        val formState = getFormState().copy(
            loginButtonEnabled = true,
            showLoadingSpinner = loading
        )
        updateInternal(LoginUiState.Main(formState))
    }

    private suspend fun login(
        username: String,
        password: String,
        rememberMfaJwt: String?,
        formState: BaseFormState.FormState
    ) {
        val response = loginUseCase(
            username,
            password,
            rememberMfaJwt,
            formState.fitToPlayCheckboxChecked
        )

        applyValidationResult(
            response = response,
            username = username,
            password = password,
            rememberThisDeviceSelected = false
        )
    }

    private suspend fun silentLoginOnTermsAndConditionsHandled(termsAndConditionsPath: String) {
        val formState = getFormState()
        login(formState.username, formState.password, formState.rememberMfaJwt, formState)
    }

    private suspend fun loginWithSmartLock(username: String, password: String) {
        // The form is cleared first, but the credentials are passed on explicitly.
        // applyValidationResult then writes them back into the form.
        clearForm()
        login(username, password, null, getFormState())
    }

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

    private suspend fun loginWithBiometrics() {
        authenticateWithBiometricTokenUseCase.authenticate()
    }

    private suspend fun loginWithOtp(
        otpCode: String,
        otpAuthType: String,
        verificationId: String,
        loginFormParams: BaseFormState.OtpFormState
    ) {
        // An invalid response changes no state here, so isSubmitting stays true on the OTP form.
        val response = verifyOtpUseCase(otpCode, verificationId, otpAuthType)
        if (response.isValid()) {
            handleSuccessfulOtpLogin(loginFormParams)
        }
    }

    private suspend fun handleSuccessfulOtpLogin(formState: BaseFormState.OtpFormState) {
        // The biometric token is generated before the credentials are offered for saving, and the
        // call is awaited first.
        if (formState.rememberThisDeviceSelected) {
            generateBiometricTokenUseCase.save(
                LoginFormInput(formState.username, formState.password, formState.resendOtpJwt)
            )
        }
        // Credentials typed by the user are offered for saving; otherwise the login simply finishes
        if (formState.username.isNotEmpty() && formState.password.isNotEmpty() && !formState.covertCredentialsRequested) {
            // Only credentials the user typed are offered for saving. Empty or covert credentials
            // finish the login directly.
            emitEffect(LaunchAction.SaveCredentials(formState.username, formState.password))
        } else {
            updateInternal(LoginUiState.Finished)
        }
    }

    private suspend fun loginWithStrongAuthAnswers(
        loginFormParams: BaseFormState.StrongAuthFormState,
        answersRequest: Pair<List<String>?, String?>
    ) {
        verifyAnswersHandler(answersRequest.second.orEmpty(), loginFormParams.form)
    }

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
            error = response.getExceptionOrNull()
        )
        updateInternal(LoginUiState.Main(newFormState))
    }

    private fun applyStrongAuthResult(
        response: LoginResponse,
        questions: List<VerifyAnswersEntity>
    ) {
        val error = response.getExceptionOrNull()
        val newFormState = getStrongAuthFormState().copy(
            submitEnabled = validateStrongAuthFormUseCase.validate(questions),
            isSubmitting = false,
            form = questions,
            error = error
        )
        updateInternal(LoginUiState.StrongAuth(newFormState))
    }

    private suspend fun getFitToPlayConfig() {
        fitToPlayConfig = getFitToPlayConfigurationUseCase()
    }

    private suspend fun showCompliancePopup() {
        uiEvents.emit(Unit)
    }

    private fun showOtpAuthRequired(
        username: String = "",
        password: String = "",
        rememberThisDeviceSelected: Boolean = false,
        showLoadingSpinner: Boolean = false,
        required: LoginException.OtpAuthRequired,
        covertCredentialsRequested: Boolean = false
    ) {
        val formState = BaseFormState.OtpFormState(
            username = username,
            password = password,
            verificationId = required.verificationId.orEmpty(),
            resendOtpJwt = required.resendOtpJwt.orEmpty(),
            type = required.type.orEmpty(),
            rememberThisDeviceSelected = rememberThisDeviceSelected,
            showLoadingSpinner = showLoadingSpinner,
            error = LoginException.Irrelevant(),
            biometricSet = appConfigurationManager.otpConfiguration().biometricTokenPresent ?: false,
            rememberThisDevice = appConfigurationManager.otpConfiguration().rememberThisDevice ?: false,
            isOtpShowFitToPlay = appConfigurationManager.otpConfiguration().showFitToPlay ?: false,
            faqLink = appConfigurationManager.otpConfiguration().noAccessPhoneNumberFAQLink,
            contactLink = appConfigurationManager.otpConfiguration().contactUsLink,
            covertCredentialsRequested = covertCredentialsRequested
        )

        updateInternal(LoginUiState.OtpAuth(formState))
        startTimeoutCountdown()
    }

    private fun startTimeoutCountdown() {
        // Any previous countdown is cancelled, so only one timer can fire onStrongAuthTimeout.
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
        rememberThisDeviceSelected: Boolean = false,
        showLoadingSpinner: Boolean = false,
        required: LoginException.StrongAuthRequired,
        covertCredentialsRequested: Boolean = false
    ) {
        // Question strings that match no SecurityQuestionType become UNKNOWN. A null list gives an
        // empty form.
        val securityQuestions = required.securityQuestions?.map { type ->
            VerifyAnswersEntity(
                SecurityQuestionType.values().find { question -> question.value == type } ?: SecurityQuestionType.UNKNOWN,
                ""
            )
        } ?: emptyList()

        val formState = BaseFormState.StrongAuthFormState(
            username = username,
            password = password,
            rememberThisDeviceSelected = rememberThisDeviceSelected,
            showLoadingSpinner = showLoadingSpinner,
            form = securityQuestions,
            verificationId = required.verificationId.orEmpty(),
            error = required,
            shouldGenerateBiometricToken = covertCredentialsRequested
        )

        updateInternal(LoginUiState.StrongAuth(formState))
        startTimeoutCountdown()
    }

    // With a stored biometric token, the user returns to the biometric screen. Otherwise a blank
    // main form is shown. Both carry the timeout error.
    private fun onStrongAuthTimeout() {
        if (biometricTokenExistsUseCase.invoke()) {
            updateInternal(
                LoginUiState.Biometric(
                    BaseFormState.FormState(
                        showBiometricUI = true,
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
        // The timer is cancelled after the state switch, so no further tick can act on the
        // replaced state.
        timerJob?.cancel()
    }

    override fun showLoginError(exception: LoginException) {
        // This builds a brand-new form, so username, password and checkbox state are dropped. Only
        // the fit-to-play flag and the stored MFA token are reloaded.
        updateInternal(
            LoginUiState.Main(
                BaseFormState.FormState(
                    isFitToPlayEnabled = isFitToPlayEnabled(),
                    rememberMfaJwt = getMfaJwtUseCase(),
                    error = exception
                )
            )
        )
    }

    private fun showMaxAttemptsExceeded() {
        // The fresh form clears all entered fields and shows only the max-attempts error.
        updateInternal(
            LoginUiState.Main(
                BaseFormState.FormState(error = LoginException.ExceededMaxLoginAttempts())
            )
        )
    }

    private fun trackLoginSuccess() {
        behaviorTrackerHandler.trackEvent(
            eventName = EventName.LOGIN_SUCCESS,
            eventDetail = EventDetails(
                eventCategory = Category.APP_LOGIN,
                eventAction = Action.LOGIN,
                eventLabel = Label.LOGIN_SUCCESS
            )
        )
    }

    private fun trackLoginFailure() {
        behaviorTrackerHandler.trackEvent(
            eventName = EventName.LOGIN_FAILURE,
            eventDetail = EventDetails(
                eventCategory = Category.APP_LOGIN,
                eventAction = Action.LOGIN,
                eventLabel = Label.LOGIN_FAILURE
            )
        )
    }
}
