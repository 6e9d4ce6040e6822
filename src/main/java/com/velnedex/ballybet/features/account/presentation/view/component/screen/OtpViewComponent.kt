/*
 * Shows the one-time-code step of a login flow: a heading, instructions, a code field, an optional
 * resend link, a login button, an optional remember-this-device checkbox and a no-access link. The
 * code is held in local state and can be typed or filled by the SMS consent manager's callback. It
 * is passed to onLoginClick only once it has six characters. The checkbox value starts from
 * rememberThisDeviceInitial and is reported to the caller once on first composition, then again on
 * each toggle.
 */
package com.velnedex.ballybet.features.account.presentation.view.component.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import com.velnedex.ballybet.R
import com.velnedex.ballybet.features.account.domain.util.SmsRetrieverUserConsentManager
import com.velnedex.ballybet.features.account.presentation.view.component.screen.components.LoginButton
import com.velnedex.compose.theme.AppTheme
import com.velnedex.compose.theme.ballyColors

@Composable
fun OtpView(
    showRememberThisDevice: Boolean,
    rememberThisDeviceInitial: Boolean?,
    showResendOtp: Boolean,
    resendOtpText: String?,
    isLoginButtonLoading: Boolean,
    phoneNumber: String?,
    onResendOtpClick: () -> Unit,
    onLoginClick:  (String) -> Unit,
    onRememberThisDeviceCheckedChange: ((Boolean) -> Unit)
) {
    // Starts empty, so the login button starts disabled until six characters are present.
    var otpCode by remember { mutableStateOf("") }
    val keyboardController = LocalSoftwareKeyboardController.current
    // The caller must pass a non-null rememberThisDeviceInitial even when the checkbox is hidden.
    // The value is read only on first composition, so later changes to the parameter do not reset
    // the checkbox.
    val rememberThisDevice = remember { mutableStateOf(rememberThisDeviceInitial!!) }

    // Keyed on Unit, so this runs once per entry into composition. It makes the caller's
    // remember-device value match the checkbox before any user toggle.
    LaunchedEffect(key1 = Unit) {
        if(showRememberThisDevice){
            onRememberThisDeviceCheckedChange(rememberThisDevice.value)
        }
    }

    // The extracted code replaces otpCode as is, without the six-character limit that the typing
    // path applies.
    SmsRetrieverUserConsentManager { extractedOtpCode ->
        otpCode = extractedOtpCode
    }

    Column(
        modifier = Modifier
    ) {
        EnterYourVerificationCodeText()

        EnterTheSixDigitCodeText()

        Column(modifier = Modifier.fillMaxWidth().padding(vertical = AppTheme.Size.mediumSmall, horizontal = AppTheme.Size.medium)) {
            // OTP Code Text Field
            OtpCodeTextField(
                otpCode = otpCode,
                onOtpCodeChange = { newOtpCode ->
                    if (newOtpCode.length <= 6) {
                        otpCode = newOtpCode
                    }
                }
            )

            // resendOtpText is passed through as the timer label and may be null.
            if(showResendOtp){
                ResendOtpText(timerValue = resendOtpText, onResendOtpClick = onResendOtpClick)
            }
        }

        // Login Button
        LoginButton(
            modifier = Modifier.fillMaxWidth(),
            enabled = otpCode.length == 6,
            loading = isLoginButtonLoading,
            onClick = {
                onLoginClick(otpCode)
                keyboardController?.hide()
            }
        )

        if(showRememberThisDevice){
            // Remember this Device checkbox
            Row(modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement  = Arrangement.Start) {
                // The local value is flipped by negation, while the caller receives the checkbox's
                // own new value. The two agree because a Checkbox reports the opposite of its
                // current checked state.
                RememberThisDeviceCheckbox(
                    checked = rememberThisDevice.value,
                    onCheckedChange =  {
                        rememberThisDevice.value = !rememberThisDevice.value
                        onRememberThisDeviceCheckedChange(it)
                    }
                )

                RememberThisDeviceText()
            }
        }

        // No Access Phone Number Link
        NoAccessPhoneNumber(phoneNumber = phoneNumber)
    }
}

/**
 * Stateless: the checked value and its change handling belong to OtpView.
 */
@Composable
private fun RememberThisDeviceCheckbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)
) {
    // Uses the theme's checkbox colours, with end padding that separates the box from the label
    // beside it.
    Checkbox(
        checked = checked, onCheckedChange = onCheckedChange,
        modifier = Modifier.padding(end = AppTheme.Size.small),
        colors = CheckboxDefaults.colors(
            uncheckedColor = ballyColors.unchecked,
            checkedColor = ballyColors.checked,
            checkmarkColor = ballyColors.checkmark
        )
    )
}

@Composable
private fun RememberThisDeviceText() {
    // Passes 14 as the format argument to the remember-this-device string.
    Text(
        text = stringResource(R.string.string_text_remember_this_device, 14)
    )
}

/**
 * Heading of the screen, with small bottom padding before the instructions.
 */
@Composable
private fun EnterYourVerificationCodeText() {
    Text(
        text = stringResource(id = R.string.string_otp_enter_your_verification_code),
        style = MaterialTheme.typography.h5,
        modifier = Modifier.padding(bottom = AppTheme.Size.small)
    )
}

/**
 * Instruction text shown directly below the heading.
 */
@Composable
private fun EnterTheSixDigitCodeText() {
    Text(
        text = stringResource(id = R.string.string_otp_verification_code_body),
        style = MaterialTheme.typography.subtitle2
    )
}
