package com.velnedex.ballybet.features.account.presentation.viewmodels

import androidx.lifecycle.viewModelScope
import com.velnedex.ballybet.features.account.presentation.output.BaseFormState
import com.velnedex.ballybet.features.account.presentation.output.LoginUiState
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Handles the result of Terms and Conditions acceptance process.
 *
 * This coroutine:
 * 1. Checks if the user rejected Terms and Conditions
 * 2. If accepted, updates the member data
 * 3. Generates and saves the biometric token if enabled
 * 4. Updates the UI state based on the result
 */
private suspend fun LoginViewModel.silentLoginOnTermsAndConditionsHandled(handled: String) {
    // This is a substring check, so any handled string containing the reject marker counts as a
    // decline.
    if (handled.contains("updatetermsandconditions.rejectterms")) {
        clearForm()
        trackLoginFailure()
        Logger.d("T&Cs Declined.")
    } else {
        val result = updateMemberUseCase()
        if (result.isSuccess()) {
            // Recovers the form from whichever state is current; any other state gives a default
            // FormState, so no biometric token is generated.
            val formState = when (uiState.value) {
                is LoginUiState.Main -> (uiState.value as LoginUiState.Main).formState
                is LoginUiState.Biometric -> (uiState.value as LoginUiState.Biometric).formState
                is LoginUiState.SmartLock -> (uiState.value as LoginUiState.SmartLock).formState
                is LoginUiState.StrongAuth -> (uiState.value as LoginUiState.StrongAuth).formState
                is LoginUiState.OtpAuth -> (uiState.value as LoginUiState.OtpAuth).formState
                is LoginUiState.ResendOtpFailed -> (uiState.value as LoginUiState.ResendOtpFailed).formState
                else -> BaseFormState.FormState()
            }
            if (formState.biometricChecked) {
                // Token generation runs in its own coroutine, so Finished is set without waiting
                // for it.
                viewModelScope.launch {
                    formState.generateAndSaveBiometricToken()
                }
            }

            updateState(LoginUiState.Finished)
            trackLoginSuccess()
            Logger.d("T&Cs: success on $result")
        } else {
            clearForm()
            trackLoginFailure()
            Logger.d("T&Cs: fail on $result")
        }
    }
}
