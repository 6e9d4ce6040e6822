/*
 * Draws a login form for username or email and password, with optional remember-me and second
 * checkbox rows, a login button and footer links. Field text, button state and which rows appear
 * are all read from formState, and each keystroke, tick or tap is passed to viewModelInputs or
 * viewModelActions. Only the password visibility and the two checkbox values are held here as
 * local Compose state. The checkbox handlers change that local state first and then tell the view
 * model the new value. A biometric prompt effect fires after a short delay whenever formState asks
 * for it.
 */
package com.velnedex.ballybet.features.account.presentation.view.component.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Arrangement.SpaceBetween
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontWeight.Companion.Bold
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import com.velnedex.ballybet.R
import com.velnedex.ballybet.features.account.domain.models.LoginLayoutConfigurationsEntity
import com.velnedex.ballybet.features.account.presentation.output.BaseFormState
import com.velnedex.compose.components.CustomBasicTextField
import com.velnedex.compose.components.buttons.defaults.PrimaryButton
import com.velnedex.compose.theme.Dimens
import com.velnedex.compose.theme.ballyColors
import app.ui.buttons.LeadingIconConfig
import app.ui.buttons.TrailingIconConfig
import loginform.LoginFormActions as LoginInputs
import loginmodel.LoginActions
import kotlinx.coroutines.delay

/**
 * The text fields keep no text of their own: they show formState.username and formState.password,
 * and each edit is sent to viewModelInputs. A field therefore shows new text only after the view
 * model writes it back into formState.
 */
@Composable
internal fun LoginEmailView(
    formState: BaseFormState.FormState,
    viewModelInputs: LoginInputs,
    viewModelActions: LoginActions,
    loginLayoutConfigurationsEntity: LoginLayoutConfigurationsEntity,
) {

    // rememberSaveable keeps the password visibility across configuration changes. The
    // remember-based states below reset when the activity is recreated.
    val isPasswordVisible = rememberSaveable { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    // Target of the username field's keyboard action, which moves the cursor to the password
    // field.
    val passwordFocusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // The controller can be null when no software keyboard controller is provided, so every use
    // below goes through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keying remember on fitToPlayCheckboxChecked rebuilds this state whenever formState changes
    // that flag. Local toggles last until then. For example, a local true is replaced by false if
    // the view model later emits false.
    val isRememberMeChecked = remember(formState.fitToPlayCheckboxChecked) { mutableStateOf(formState.fitToPlayCheckboxChecked) }
    // Starts false in every new composition and, unlike the value above, is never seeded from
    // formState.
    val hideNextKeyAction = remember { mutableStateOf(false) }

    val footerTextColor = ballyColors.loginTextFieldTextColorException
    val textFieldColor = ballyColors.loginTextFieldBackground
    // Borders are drawn only when the layout asks for them.
    val inputBorderColor = if (loginLayoutConfigurationsEntity.showBordersOnTextField) ballyColors.loginBorderColor else Color.Unspecified
    // This single flag enables the login button and also decides whether the password field's
    // keyboard action hides the keyboard.
    val validCredentialsEntered = formState.loginButtonEnabled

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The welcome heading and its spacer appear only when the layout configuration includes
        // them.
        if (loginLayoutConfigurationsEntity.includeWelcomeText) {
            Text(
                text = stringResource(R.string.wel_txt_welcome_back),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.subtitle1,
            )
            Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
        }

        CustomBasicTextField(
            textFieldValue = formState.username,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            textColor = footerTextColor,
            label = stringResource(R.string.for_txt_label_username_or_email),
            shape = if (loginLayoutConfigurationsEntity.hasRectangleShape) RectangleShape else inputFieldShape,
            backgroundColor = textFieldColor,
            borderColor = inputBorderColor,
            imeAction = ImeAction.Done,
            leadingIconConfig = LeadingIconConfig(R.drawable.ic_login_username, R.string.content_description_username, ballyColors.linkColor),
            keyboardType = KeyboardType.Email,
            keyboardActions = remember(passwordFocusRequester) {
                // onAny covers every IME action, including the Done key set on this field, so
                // pressing it moves focus to the password field rather than submitting.
                KeyboardActions(onAny = { passwordFocusRequester.requestFocus() })
            },
            onValueChange = { username -> viewModelInputs.onUsernameChanged(username.text) },
        )

        Spacer(modifier = Modifier.height(Dimens.fieldSpacing))

        CustomBasicTextField(
            label = stringResource(R.string.acc_txt_password_account),
            textFieldValue = formState.password,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(passwordFocusRequester),
            textColor = footerTextColor,
            shape = if (loginLayoutConfigurationsEntity.hasRectangleShape) RectangleShape else inputFieldShape,
            backgroundColor = textFieldColor,
            borderColor = inputBorderColor,
            imeAction = ImeAction.Done,
            visualTransformation = if (isPasswordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
            leadingIconConfig = LeadingIconConfig(R.drawable.ic_login_password, R.string.content_description_password, ballyColors.linkColor),
            trailingIconConfig = TrailingIconConfig(isVisible = isPasswordVisible, iconTint = ballyColors.loginTextFieldTextColorException),
            keyboardType = KeyboardType.Password,
            keyboardActions = remember(validCredentialsEntered, keyboardController) {
                // The key includes validCredentialsEntered so the lambda is rebuilt with the
                // current value. Without it, the lambda would keep the value from the first
                // composition.
                KeyboardActions(
                    onAny = {
                        if (validCredentialsEntered) {
                            // This only closes the keyboard and never submits the form. The user
                            // still has to tap the login button.
                            keyboardController?.hide()
                        }
                    },
                )
            },
            onValueChange = { password -> viewModelInputs.onPasswordChanged(password.text) },
        )

        Spacer(modifier = Modifier.height(Dimens.sectionSpacing))

        // An explicit comparison with true, so a null showFitToPlay hides the row just as
        // false does.
        if (formState.showFitToPlay == true) {
            // The row click and the checkbox callback run the same toggle, and that toggle ignores
            // the checked argument. For example, a local value of false becomes true, and true is
            // then sent to onFitToPlayCheckBoxChanged.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimens.checkboxTopPadding)
                    .clickable { isRememberMeChecked.togglePasswordVisibility(viewModelInputs) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Checkbox(
                    checked = isRememberMeChecked.value,

                    onCheckedChange = { checked ->
                        isRememberMeChecked.togglePasswordVisibility(viewModelInputs)
                    },
                    colors = CheckboxDefaults.colors(
                        checkedColor = ballyColors.checked,
                        uncheckedColor = ballyColors.unchecked,
                        checkmarkColor = ballyColors.checkmark,
                    ),
                )
                Text(text = stringResource(R.string.acc_lbl_remember_me))
            }
        }

        // This row is shown only while formState.biometricCheckBoxChecked is false. Ticking sets
        // hideNextKeyAction to true and calls clearBiometricError. Unticking sets it back to false
        // and calls onBiometricNextTime(false).
        if (formState.biometricCheckBoxChecked.not()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { hideNextKeyAction.toggleRememberMe(viewModelInputs, viewModelActions) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Checkbox(
                    checked = hideNextKeyAction.value,

                    onCheckedChange = { checked ->
                        hideNextKeyAction.toggleRememberMe(viewModelInputs, viewModelActions)
                    },
                    colors = CheckboxDefaults.colors(
                        checkedColor = ballyColors.checked,
                        uncheckedColor = ballyColors.unchecked,
                        checkmarkColor = ballyColors.checkmark,
                    ),
                )
                Text(
                    text = stringResource(R.string.acc_txt_forgot_password),
                    color = MaterialTheme.colors.onBackground,
                )
            }
        }

        Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
        Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
            // The alpha draws the whole button at 85% opacity whether it is enabled or not. On
            // click, the login is submitted first, then the keyboard is hidden and focus is
            // cleared.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(0.85F),
                text = stringResource(R.string.acc_btn_login),
                enabled = validCredentialsEntered,
                loading = formState.showLoadingSpinner,
                onClick = {
                    viewModelInputs.submitLogin()
                    keyboardController?.hide()
                    focusManager.clearFocus()
                },
            )

            // The effect stays in composition only while both flags are true. If either flag turns
            // false, the effect leaves composition and its pending delay is cancelled, so the
            // callback is skipped.
            if (formState.biometricCheckBoxChecked && formState.shouldLaunchBiometricsPrompt) {
                ShowBiometricPromptEffect {
                    viewModelActions.onBiometricButtonClicked()
                }
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.footerSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Text(
                stringResource(R.string.acc_btn_forgot_password),
                modifier = Modifier
                    .clickable {
                        // The tap only reports the event to viewModelActions. No navigation
                        // happens in this composable.
                        viewModelActions.onForgottenDetailsClicked()
                    },
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.caption,
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = Dimens.sectionSpacing),
                horizontalArrangement = SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    stringResource(R.string.acc_txt_no_acount),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.caption,
                )
                // This title comes from the layout configuration rather than a string resource, so
                // it is shown exactly as the entity provides it.
                Text(
                    loginLayoutConfigurationsEntity.joinNowButtonTitle,
                    modifier = Modifier
                        .padding(start = Dimens.footerSpacing)
                        .clickable { viewModelActions.onRegistrationClicked() },
                    color = MaterialTheme.colors.onBackground,
                    fontWeight = Bold,
                    style = MaterialTheme.typography.subtitle1,
                )
            }
        }
    }
}

/**
 * Because LaunchedEffect is keyed on Unit, it runs once each time this composable enters
 * composition. It does not run again on recomposition, but leaving and re-entering composition
 * triggers it again.
 */
@Composable
private fun ShowBiometricPromptEffect(
    onEffect: () -> Unit,
) {

    // Waits briefly before showing the biometric prompt
    LaunchedEffect(Unit) {
        delay(200)
        // Reached only if the coroutine was not cancelled during the delay, that is, only if the
        // effect stayed in composition for the full 200 ms.
        onEffect.invoke()
    }
}

/**
 * Flips the state, then reports the new value as the fit-to-play declaration. The local state
 * changes first, so the view model receives the value after the flip.
 */
private fun MutableState<Boolean>.togglePasswordVisibility(viewModelInputs: LoginInputs) {
    this.value = !this.value
    viewModelInputs.onFitToPlayCheckBoxChanged(this.value)
}

/**
 * Flips the state, then reports the new value as the biometric option, in the same order as
 * above: ticked re-ticks the biometric checkbox, unticked is "next time".
 */
private fun MutableState<Boolean>.toggleRememberMe(viewModelInputs: LoginInputs, viewModelActions: LoginActions) {
    this.value = !this.value
    // The two branches report to different objects: a new value of true goes to viewModelInputs,
    // and a new value of false goes to viewModelActions.
    if (this.value) viewModelInputs.clearBiometricError() else viewModelActions.onBiometricNextTime(false)
}

/**
 * Both text fields use this shape unless the layout asks for rectangles. An Int argument is a
 * percentage of the shorter side, so a 56dp-tall field gets corners of about 4.5dp.
 */
val inputFieldShape = RoundedCornerShape(8)
