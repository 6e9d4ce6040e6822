/*
 * Renders the registration flow from a view model's state. RegistrationScreen collects the view
 * model's uiState and loading flows as Compose state. It passes them, with method references to
 * the view model's form and navigation actions, into RegistrationContent. RegistrationContent
 * picks what to draw from the ScreenState: a centered spinner while loading, a no-connection
 * message with a refresh button on error, or the RegistrationForm on success. Back and forward
 * clicks clear focus before calling into the view model.
 */
package com.velnedex.ballybet.features.registration.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.velnedex.ballybet.R
import com.velnedex.ballybet.features.registration.presentation.view.components.RegistrationForm
import app.form.FormField.UsernameField
import validation2.ValidatedFieldState as StringField
import com.velnedex.ballybet.features.registration.presentation.viewmodel.RegistrationViewModel
import com.velnedex.compose.components.buttons.defaults.PrimaryButton
import com.velnedex.compose.components.LoadingSpinner
import com.velnedex.compose.theme.AppTheme
import app.navigation7.ScreenState

/**
 * The view model comes from Hilt by default. collectAsState subscribes to both flows, so each new
 * emission recomposes the content with the latest values.
 */
@Composable
internal fun RegistrationScreen(
    model: RegistrationViewModel = hiltViewModel()
) {
    RegistrationContent(
        state = model.uiState.collectAsState().value,
        loading = model.loading.collectAsState().value,
        onLoadInitialUsernameSuggestion = model.formActions::onLoadInitialUsernameSuggestion,
        onTextFieldFocusChanged = model.formActions::onTextFieldFocusChanged,
        onDevNavigation = model.navigationActions::openSection,
        onForwardNavigation = model.navigationActions::onForwardNavigation,
        onLogin = model.navigationActions::emitDismissEffect,
        onBackNavigation = model.navigationActions::onBackwardNavigation,
        onClose = model.navigationActions::emitCloseEffect
    )
}

/**
 * Holds no view model reference; everything it does comes through the state, the loading flag and
 * the callbacks it is given.
 */
@Composable
fun RegistrationContent(
    state: ScreenState,
    loading: Boolean,
    onLoadInitialUsernameSuggestion: (UsernameField) -> Unit,
    onTextFieldFocusChanged: (FocusState, StringField) -> Unit,
    onDevNavigation: (from: String, to: String) -> Unit,
    onForwardNavigation: () -> Unit,
    onLogin: () -> Unit,
    onBackNavigation: () -> Unit,
    onClose: () -> Unit
) {
    // Read during composition because it is a composition local; the click lambdas below capture
    // it. With force = false, focus stays put if the focused element refuses to release it.
    val focusManager = LocalFocusManager.current
    // The loading flag only reaches the form in the success branch; LoadingState shows the spinner
    // regardless of it. Any other ScreenState falls to the empty else branch and draws nothing.
    when (state) {
        ScreenState.LoadingState -> LoadingScreen()
        ScreenState.ErrorState -> ErrorScreen(onClose)
        is ScreenState.SuccessState ->
            RegistrationForm(
                sections = state.sections,
                screens = state.screens,
                navigationState = state.navigation,
                isLoading = loading,
                onLoadInitialUsernameSuggestion = onLoadInitialUsernameSuggestion,
                onTextFieldFocusChanged = onTextFieldFocusChanged,
                onDevNavigation = onDevNavigation,
                // Focus is dropped before moving between steps
                onActionButtonClick = {
                    focusManager.clearFocus(force = false)
                    onForwardNavigation()
                },
                onLoginClick = onLogin,
                onBackClick = {
                    focusManager.clearFocus(force = false)
                    onBackNavigation()
                },
                onCloseClick = onClose
            )
        else -> {}
    }
}

/**
 * Shows the no-connection text above a full-width refresh button whose click calls onRetry;
 * RegistrationContent passes onClose here.
 */
@Composable
fun ErrorScreen(onRetry: () -> Unit) {
    Column(modifier = Modifier.padding(AppTheme.defaultPadding), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = stringResource(id = R.string.flashscore_registration_noconnection))
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.flashscore_button_generic_refresh),
            onClick = onRetry
        )
    }
}

/**
 * The spinner is centered horizontally across the full width; no height is set, so its vertical
 * placement depends on the parent.
 */
@Composable
fun LoadingScreen() {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
        LoadingSpinner(modifier = Modifier)
    }
}
