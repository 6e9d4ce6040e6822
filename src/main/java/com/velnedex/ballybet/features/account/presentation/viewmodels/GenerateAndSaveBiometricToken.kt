/*
 * Builds a login input from the form's username and password plus a freshly fetched MFA token,
 * then saves it as the biometric token.
 */
package com.velnedex.ballybet.features.account.presentation.viewmodels

import com.velnedex.ballybet.features.account.presentation.output.BaseFormState
import login.LoginFormInput

private suspend fun LoginViewModel.generateAndSaveBiometricToken(
    state: BaseFormState
) {
    generateBiometricTokenUseCase.save(
        LoginFormInput(
            state.username,
            state.password,
            getMfaJwtUseCase()
        )
    )
}
