/*
 * Runs the login flow as an activity that draws a Compose screen from the view model's state and
 * turns the view model's one-off effects into navigation, credential saving, biometric prompts and
 * popups. onCreate sends back presses to the view model, builds the credential and biometric
 * helpers with their result launchers, starts collecting state, effects, UI events and
 * web-view-closed events, and on a fresh launch seeds the view model from the intent's start
 * destination. Stateful UI states redraw the screen, while Finished and Close states end the
 * activity. Both endings set RESULT_OK, and the emitted login event's cancelled flag tells them
 * apart.
 */
package com.velnedex.ballybet.features.account.presentation.view

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import app.biometric.BiometricAuthHandler
import app.biometric.CredentialsEnrolmentHelper
import app.login.smartlock.SmartLockActivity
import app.login.smartlock.SmartLockResultListener
import app.security.EncryptionManager
import com.velnedex.ballybet.R
import com.velnedex.ballybet.features.account.presentation.output.LoginUiState
import com.velnedex.ballybet.features.account.presentation.smartlock.SmartLockHandler
import com.velnedex.ballybet.features.account.presentation.view.component.createLoginErrorDisplay
import com.velnedex.ballybet.features.account.presentation.view.component.screen.LoginScreen
import com.velnedex.ballybet.features.account.presentation.viewmodels.LoginViewModel
import com.velnedex.ballybet.features.utils.extensions.repeatOnLifecycleState
import com.velnedex.ballybet.features.utils.extensions.runWithCreated
import com.velnedex.ballybet.shared.models.navigation.LoginNavigationType
import com.velnedex.ballybet.shared.models.navigation.NavigationRoute
import com.velnedex.compose.theme.BallyTheme
import dates.DateUtils2 as DateUtils
import app.login.event.EventFlowType
import app.login.event.LoginFlowEvent
import help.HelpUrlProvider
import navigation.FeatureNavigator
import toast.ToastHelper
import dagger.hilt.android.AndroidEntryPoint
import app.login.model.LaunchAction
import events.EventHandler
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterIsInstance
import login.smartlock.BiometricResultHandler
import login.smartlock.CredentialsResultHandler
import login.smartlock.SmartLockCoordinator

@AndroidEntryPoint
class LoginActivity : SmartLockActivity() {

  /**
   * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
   */
  lateinit var smartLockHandler: SmartLockHandler

  /**
   * Holds the context, view model inputs and enrolment launcher that the
   * CheckBiometricAvailability and EnrollBiometrics effects read.
   */
  lateinit var biometricLoginRequirementHandler: CredentialsEnrolmentHelper

  @Inject
  lateinit var encryptionManager: EncryptionManager

  @Inject
  lateinit var eventHandlerImpl: EventHandler

  @Inject
  internal lateinit var featureNavigator: FeatureNavigator

  @Inject
  lateinit var helpUrlProvider: HelpUrlProvider

  @Inject
  lateinit var dateUtils: DateUtils

  /**
   * ViewModel for managing Login state and actions.
   */
  val viewModel: LoginViewModel by viewModels()

  companion object {
    // Key for the LoginNavigationType parcelable that picks the start destination; when it is
    // absent or the intent is null, Default is used.
    const val LOGIN_STATE = "LOGIN_STATE"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The enabled callback takes over the default back behaviour, so the screen closes only when
    // the view model answers with a Close or Finished state.
    onBackPressedDispatcher.addCallback { viewModel.onLoginDismissed() }
    // Empty content gives the window a Compose root until composeUi replaces it with the first
    // stateful state.
    setContent {}
    // The handlers and launchers are built on every start; initialize runs once per view
    // model lifetime so the start destination is read from the intent only then.
      smartLockHandler = SmartLockHandler(
        smartLockHandlerHelper = SmartLockCoordinator(
          activity = this,
          viewModelInputs = viewModel,
        ),
        // The save dialog's result completes the login; the picker's result carries the chosen
        // credentials.
        credentialsSaverIntentResultLauncher = registerForActivityResult(
          ActivityResultContracts.StartIntentSenderForResult(),
          SmartLockResultListener(
            loginActivity = this,
          ),
        ),
        credentialsPickIntentResultLauncher = registerForActivityResult(
          ActivityResultContracts.StartIntentSenderForResult(),
          CredentialsResultHandler(
            owner = this,
          ),
        ),
      )
      // The enrolment launcher's result is delivered to BiometricResultHandler after the
      // EnrollBiometrics effect launches settings.
      biometricLoginRequirementHandler = CredentialsEnrolmentHelper(
        this,
        viewModel,
        registerForActivityResult(
          ActivityResultContracts.StartActivityForResult(),
          BiometricResultHandler(
            owner = this,
          ),
        ),
      )
      // The collectors are tied to the lifecycle, so they only begin once the activity reaches
      // each collector's lifecycle state.
      observeUiStateAndEffects()
      observeWebViewClosedEvents()
    // A null bundle means a fresh launch; on recreation initialize is skipped and only the
    // biometric error flag is reset.
    if (savedInstanceState == null) {
      viewModel.initialize(
        initState = intent?.getParcelableExtra<LoginNavigationType>(
          LOGIN_STATE,
        ) ?: LoginNavigationType.Default,
      )
    } else {
      viewModel.biometricErrorState.set(false)
    }
  }

  private fun observeUiStateAndEffects() {
    // Each collector runs in its own child coroutine, so a slow or long-lived flow does not block
    // the other two.
    repeatOnLifecycleState(Lifecycle.State.STARTED) {
      launch {
        viewModel.uiState.collect { state ->
          handleUiState(state)
        }
      }
      launch {
        viewModel.effects.collect { effect ->
          handleEffect(effect)
        }
      }
      launch {
        // Every emission, whatever its value, shows a new popup fragment under this tag.
        viewModel.uiEvents.collect {
          PushComplianceMessagePopupFragment().show(
            supportFragmentManager,
            "push-compliance-message-popup",
          )
        }
      }
    }
  }

  private fun observeWebViewClosedEvents() {
    // Collected at CREATED rather than STARTED, so events that arrive while the activity is
    // stopped still reach the view model.
    repeatOnLifecycleState(Lifecycle.State.CREATED) {
      eventHandlerImpl
        .flowFor(EventFlowType.LoginEventFlow.instance)
        .filterIsInstance<LoginFlowEvent.WebViewClosedEvent>()
        .collect { value ->
          viewModel
            .handleWebViewNavigation(
              event = value,
            )
        }
    }
  }

  private fun handleUiState(state: LoginUiState) {
    // A SmartLock state is drawn like any stateful state and then also starts credential
    // retrieval; a state that is neither stateful, Finished nor Close changes nothing.
    if (state is LoginUiState.StatefulLoginUiState) {
      composeUi(state)
      if (state is LoginUiState.SmartLock) {
        smartLockHandler.retrieveStoredCredentials()
      }
    } else if (state is LoginUiState.Finished) {
      setResultAndFinish(isClosed = false)
    } else if (state is LoginUiState.Close) {
      setResultAndFinish(isClosed = true)
    }
  }

  /**
   * Each call replaces the whole content with a new composition built from this state; the casts
   * rely on the caller passing a StatefulLoginUiState, as handleUiState does.
   */
  private fun composeUi(state: LoginUiState) {
    setContent {
      BallyTheme {
        // The error slot builds its display from the form state on demand; a null banner map
        // becomes empty, and the cool-off message looked up by key may be null.
        LoginScreen(
          formState = (state as LoginUiState.StatefulLoginUiState).formState,
          viewModelInputs = viewModel,
          viewModelOutputs = viewModel,
          loginLayoutConfigurationsEntity = viewModel.getLoginLayoutConfigurations(),
          // The view model's BackgroundProvider names no image: the screen's gradient shows.
          backgroundImageUrl = null,
          error = {
            (state as LoginUiState.StatefulLoginUiState)
              .formState
              .createLoginErrorDisplay(
                callback = featureNavigator,
                resetPasswordUrl =
                  helpUrlProvider
                    .helpUrl(),
                dateUtils = dateUtils,
                banners = viewModel.linksProvider.getBanners().getAllLinks() ?: emptyMap(),
                localisedAccountCoolOffWithDateTimeError =
                viewModel.getLocalisationConfiguration
                  .loginLocalisationMessages()
                  .getAllMessages()
                  ?.get("account_cool_off_with_datetime"),
              )
          },
        )
      }
    }
  }

  /**
   * Maps each one-off effect to a single action; several effects open web views by fixed route
   * strings rather than doing what their names suggest.
   */
  private fun handleEffect(value: LaunchAction) {
    when (value) {
      is LaunchAction.LaunchToast -> {
        ToastHelper.show(this, value.message)
      }

      is LaunchAction.OpenSettingsAction -> {
        featureNavigator.navigateToWebView(
          this,
          "updatetermsandconditions",
          false,
        )
      }

      is LaunchAction.ShowErrorAction -> {
        featureNavigator.navigateToWebView(
          this,
          "verification",
          false,
        )
      }

      is LaunchAction.ForgotPasswordAction -> {
        featureNavigator.navigateToWebView(
          this,
          "password-reset",
          false,
        )
      }

      is LaunchAction.NavigateBackAction -> {
        featureNavigator.navigateToFeature(
          this,
          NavigationRoute.RegistrationRoute,
        )
      }

      is LaunchAction.SignUpAction -> {
        featureNavigator.navigateToWebView(
          this,
          "responsible-gaming",
          false,
        )
      }

      is LaunchAction.HideLoadingAction -> {
        featureNavigator.navigateToFeature(
          this,
          NavigationRoute.OtpSetupRoute,
        )
      }

      is LaunchAction.StoreCredentials -> {
        smartLockHandler.storeCredentials(value)
      }

      is LaunchAction.RetryAction -> {
        // A new handler and prompt are built on every retry; the handler's callback receives the
        // prompt's outcome.
        val biometricAuthHandler = BiometricAuthHandler(
          activity = this,
          encryptionManager = encryptionManager,
          viewModelInputs = viewModel,
        )
        val biometricPrompt = BiometricPrompt(
          this,
          ContextCompat.getMainExecutor(this),
          biometricAuthHandler.callback,
        )
        val promptInfoBuilder = BiometricPrompt.PromptInfo.Builder()
          .setTitle(getString(R.string.biometric_authentication_clear_text_title))
          .setSubtitle(getString(R.string.biometric_authentication_clear_text_subtitle))
          .setDescription(getString(R.string.biometric_authentication_clear_text_description))
          .setNegativeButtonText(getString(R.string.common_cancel_lbl))
        // With a cipher, authentication is bound to a CryptoObject so the callback gets the cipher
        // unlocked for use; without one, the prompt authenticates without a crypto binding.
        val cipher = encryptionManager.getOrCreateCipher()
        if (cipher != null) {
          val cryptoObject = BiometricPrompt.CryptoObject(cipher)
          biometricPrompt.authenticate(promptInfoBuilder.build(), cryptoObject)
        } else {
          biometricPrompt.authenticate(promptInfoBuilder.build())
        }
      }

      // The fit-to-play screen closing itself closes the login screen too.
      is LaunchAction.DismissAction -> {
        setResultAndFinish(isClosed = true)
      }

      // A KYC failure: the verification page, as for ShowErrorAction.
      is LaunchAction.ShowLoadingAction -> {
        featureNavigator.navigateToWebView(
          this,
          "verification",
          false,
        )
      }

      // Biometric setup skipped ("next time"): the login is complete.
      is LaunchAction.BiometricSetupSkipped -> {
        viewModel.onLoginCompleted()
      }

      is LaunchAction.CheckBiometricAvailability -> {
        // canAuthenticate() with no arguments checks the default authenticators. For example,
        // NONE_ENROLLED re-enters handleEffect with EnrollBiometrics, SUCCESS goes straight to the
        // biometric button action, and any status not listed is ignored.
        val requirementHandler = biometricLoginRequirementHandler
        val biometricManager = BiometricManager.from(requirementHandler.context)
        val status = biometricManager.canAuthenticate()
        val listener = requirementHandler.viewModelInputs
        when (status) {
          BiometricManager.BIOMETRIC_SUCCESS -> listener.onBiometricButtonClicked()
          // Recursing through handleEffect keeps the settings intent logic in one branch.
          BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> handleEffect(LaunchAction.EnrollBiometrics)
          BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED,
          BiometricManager.BIOMETRIC_STATUS_UNKNOWN,
          BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE,
          BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
          BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED,
          -> listener.onBiometricNotSupported()
          else -> Unit
        }
      }

      is LaunchAction.EnrollBiometrics -> {
        val requirementHandler = biometricLoginRequirementHandler
        // The biometric enrolment screen only exists from API 30 on
        val intent = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
          Intent("android.settings.SECURITY_SETTINGS")
        } else {
          Intent("android.settings.BIOMETRIC_ENROLL").apply {
            putExtra(
              "android.provider.extra.BIOMETRIC_AUTHENTICATORS_ALLOWED",
              BiometricManager.Authenticators.BIOMETRIC_WEAK,
            )
          }
        }
        // The result returns through the launcher registered in onCreate, so the helper must
        // already be built.
        requirementHandler.credentialsEnrolmentLauncher.launch(intent)
      }

      is LaunchAction.LaunchFitToPlayPopup -> {
        // Values travel as fragment arguments, which the fragment manager restores if the popup is
        // recreated.
        val fragment = FitToPlayPopupFragment()
        fragment.arguments = Bundle().apply {
          putParcelable("login.type", value.loginType)
          putParcelable("configurations", value.configuration)
          putString("username", value.username)
          putString("password", value.password)
        }
        fragment.show(supportFragmentManager, "fit-to-play-popup")
      }
    }
  }

  /**
   * Both endings report RESULT_OK, so the caller learns whether the user cancelled only from the
   * emitted event's cancelled flag.
   */
  private fun setResultAndFinish(isClosed: Boolean) {
    setResult(
      Activity.RESULT_OK,
    )
    runWithCreated {
      eventHandlerImpl.emit(
        LoginFlowEvent.LoginEvent(
          cancelled = isClosed,
        ),
        EventFlowType.LoginEventFlow.instance,
      )
    }
    // finish is called right after the emission is handed to runWithCreated, without waiting for a
    // collector to handle it.
    finish()
  }
}
