/*
 * Lays out one registration step: a header and progress stepper at the top, the current screen's
 * components in a scrolling middle area, and an optional action button pinned at the bottom. The
 * current screen is looked up by the navigation state's screen id. Every user action is forwarded
 * to a caller-supplied callback rather than handled here, so this composable only reflects the
 * sections, screens, navigation state and loading flag it is given.
 */
package com.velnedex.ballybet.features.registration.presentation.view.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.unit.dp
import app.form.FormField
import app.form.RegistrationScreen
import app.form.RegistrationSection
import app.navigation7.NavigationState
import com.velnedex.ballybet.features.registration.presentation.view.components.header.RegistrationDevProgressStepper
import com.velnedex.ballybet.features.registration.presentation.view.components.header.RegistrationHeader
import com.velnedex.ballybet.features.registration.presentation.view.components.mapper.renderComponents
import com.velnedex.compose.components.buttons.defaults.PrimaryButton
import com.velnedex.compose.theme.AppTheme
import validation2.ValidatedFieldState

/**
 * Minimum button height, kept as a Float and converted with .dp where it is used, so 56F becomes a
 * 56 dp floor.
 */
val buttonHeight = 56F

@Composable
@Suppress("LongParameterList")
fun RegistrationForm(
    sections: Map<String, RegistrationSection>,
    screens: Map<String, RegistrationScreen>,
    navigationState: NavigationState,
    isLoading: Boolean,
    onLoadInitialUsernameSuggestion: (FormField.UsernameField) -> Unit,
    onTextFieldFocusChanged: (FocusState, ValidatedFieldState) -> Unit,
    onDevNavigation: (String, String) -> Unit,
    onActionButtonClick: () -> Unit,
    onLoginClick: () -> Unit,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // This is null when the navigation state's screen id has no entry in screens. In that case the
    // header and stepper still render, but the body and action button are skipped.
    val currentScreen = screens[navigationState.currentScreenId]

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(
                    start = AppTheme.spacing,
                    top = AppTheme.topPadding,
                    end = AppTheme.spacing,
                    bottom = AppTheme.bottomPadding,
                ),
    ) {
        RegistrationHeader(
            modifier =
                Modifier.padding(
                    vertical = AppTheme.spacing,
                    horizontal = 0.dp,
                ),
            navigationState = navigationState,
            sections = sections,
            onLoginClick = onLoginClick,
            onBackClick = onBackClick,
            onExitClick = onCloseClick,
        )

        RegistrationDevProgressStepper(
            navigationState = navigationState,
            sections = sections,
            onNavigation = onDevNavigation,
        )

        // weight(1f) gives this box all the height left after the header, stepper and button
        // column. That keeps the button at the bottom while a long screen scrolls inside the box.
        Box(
            modifier =
                Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopStart,
        ) {
            // Components render only when both the screen and its component list are present; the
            // focus and username-suggestion callbacks are passed down unchanged.
            currentScreen?.components?.let { components ->
                renderComponents(
                    components = components,
                    onTextFieldFocusChanged = onTextFieldFocusChanged,
                    onLoadInitialUsernameSuggestion = onLoadInitialUsernameSuggestion,
                )
            }
        }

        // imePadding adds bottom padding for the soft keyboard, so the action button stays above
        // it while a field is being edited.
        Column(
            modifier = Modifier.imePadding(),
        ) {
            Spacer(Modifier.height(AppTheme.spacing))
            // A screen whose action button or title is null shows no button, only the spacer
            // above.
            val title = currentScreen?.actionButton?.title
            if (title != null) {
                // While isLoading is true, the button is disabled and given the loading flag, so
                // taps cannot fire onActionButtonClick until loading ends.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = buttonHeight.dp),
                    text = title,
                    enabled = !isLoading,
                    loading = isLoading,
                    containerColor = MaterialTheme.colors.primary,
                    onClick = onActionButtonClick,
                )
            }
        }
    }
}
