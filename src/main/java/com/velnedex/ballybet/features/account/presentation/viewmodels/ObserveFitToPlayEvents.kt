/*
 * Listens for Fit To Play outcomes and reacts to each one as it arrives. When an acceptance event
 * comes in, it resumes the paused login with either biometrics or the smart lock credentials
 * carried by the event. The smart lock path calls loginUseCase directly and routes the result to
 * success, strong auth, OTP, KYC, terms or a generic validation error. A dismissal event shows a
 * Fit To Play error. Each login runs in its own viewModelScope coroutine, so the collector keeps
 * receiving events.
 */
package com.velnedex.ballybet.features.account.presentation.viewmodels

import androidx.lifecycle.viewModelScope
import com.velnedex.ballybet.features.account.presentation.output.LoginType
import com.velnedex.ballybet.features.account.presentation.output.LoginUiState
import com.velnedex.ballybet.shared.models.exception.LoginException
import app.login.event.EventFlowType
import app.login.event.LoginFlowEvent
import kotlinx.coroutines.launch
import login.LoginFormInput
import app.login.model.LaunchAction

/**
 * Observes and processes Fit To Play events.
 *
 * When Fit To Play is accepted the user is logged in automatically,
 * supporting both biometric and smart lock login methods.
 */
private suspend fun LoginViewModel.observeFitToPlayEvents() {
    // The collect call suspends until the Fit To Play flow completes, so the caller does not
    // resume while events are still arriving.
    eventHandler(EventFlowType.FitToPlay).collect { event ->
        when (event) {
            /**
             * Fit To Play has been accepted and user should be logged in automatically.
             * Supports both biometric and smart lock authentication methods.
             */
            is LoginFlowEvent.FitToPlayAcceptedEvent -> {
                // The match ignores case, so "Biometric_Login" maps to BIOMETRIC_LOGIN. An unknown
                // string gives null, which hits the else branch and ignores the event.
                val loginType = when (event.loginType.lowercase()) {
                    "biometric_login" -> LoginType.BIOMETRIC_LOGIN
                    "smart_lock_login" -> LoginType.SMART_LOCK_LOGIN
                    else -> null
                }
                when (loginType) {
                    LoginType.BIOMETRIC_LOGIN -> {
                        // The form is validated without navigating and the Main state is published
                        // before loading starts, so the screen shows the current form while the
                        // login runs.
                        validateLoginForm(withoutNavigation = true)
                        updateState(LoginUiState.Main(formState))
                        showLoading(true)

                        // Calling launch returns at once, so the biometric login does not block
                        // the collection of further events.
                        viewModelScope.launch {
                            loginWithBiometrics()
                        }
                    }

                    LoginType.SMART_LOCK_LOGIN -> {
                        val username = event.username
                        val password = event.password

                        // If either credential is null, nothing happens: no loading is shown and
                        // no error is reported.
                        if (username != null && password != null) {
                            // Validate form before attempting login
                            validateLoginForm(withoutNavigation = true)
                            updateState(LoginUiState.Main(formState))
                            showLoading(true)

                            viewModelScope.launch {
                                // The rememberMfaJwt value from the current form state is passed
                                // through, so the remembered MFA choice applies to this login.
                                val result = loginUseCase(
                                    LoginFormInput(
                                        username = username,
                                        password = password,
                                        rememberMfaJWT = formState.rememberMfaJwt
                                    )
                                )
                                // Loading is hidden before branching, so every outcome below
                                // starts with it off.
                                showLoading(false)

                                when {
                                    result.isSuccess() -> {
                                        trackLoginSuccess()
                                        updateState(LoginUiState.Finished)

                                        // A success that still needs OTP setup also emits
                                        // HideLoadingAction.
                                        if (result.exception is LoginException.OtpSetupRequired) {
                                            emitEffect(LaunchAction.HideLoadingAction)
                                        }
                                    }

                                    result.exception is LoginException.StrongAuthRequired -> {
                                        val exception = (result.exception as LoginException.StrongAuthRequired)
                                        // The event's credentials are handed on so the strong auth
                                        // step can complete the login later.
                                        showStrongAuthRequired(
                                            username = username,
                                            password = password,
                                            exception = exception
                                        )
                                    }

                                    result.exception is LoginException.OtpAuthRequired -> {
                                        val exception = (result.exception as LoginException.OtpAuthRequired)
                                        // The flag is passed as true on this smart lock path.
                                        showOtpAuthRequired(
                                            username = username,
                                            password = password,
                                            exception = exception,
                                            shouldUseBiometricLoginOnStrongAuthFailure = true
                                        )
                                    }

                                    result.exception is LoginException.KycFailure -> {
                                        // KYC failure and terms acceptance map to the same effects
                                        // as in the strong-auth answer flow.
                                        emitEffect(LaunchAction.ShowLoadingAction)
                                    }

                                    result.exception is LoginException.TermsAndConditions -> {
                                        emitEffect(LaunchAction.SignUpAction)
                                    }

                                    else -> {
                                        // Any other failure goes to the generic form error
                                        // handling, with empty names and rememberMFAJWT set to
                                        // true.
                                        applyValidationResult(
                                            validationResult = result,
                                            name = "",
                                            surname = "",
                                            rememberMfaJWT = true
                                        )
                                    }
                                }
                            }
                        }
                    }

                    else -> Unit
                }
            }
            /**
             * Fit To Play has been dismissed by user.
             * Shows a Fit To Play error.
             */
            is LoginFlowEvent.DismissEvent -> {
                // Dismissing Fit To Play is reported as a FitToPlayInvalid login error with a null
                // argument.
                showLoginError(LoginException.FitToPlayInvalid(null))
            }

            else -> Unit
        }
    }
}
