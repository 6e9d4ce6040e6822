/*
 * Renders the slot limit screen in Compose. SlotLimitScreen waits until the view-model output is
 * ready, then collects two state flows. It shows a spinner while showSpanishSessionLimit is null
 * and FullScreenDialog only when it is true. FullScreenDialog picks its body from the session
 * limit type: deposit buttons, customer support details, or a form of drop-downs whose picks are
 * bundled into SelectedSlotLimitMenuOption for the submit button. Remembered local flags carry the
 * submit button's error callbacks back to the drop-downs and the warning banner, so they persist
 * across recompositions.
 */
package com.velnedex.ballybet.casino.game.presentation.screens.slotlimitcomponent

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velnedex.compose.theme.appTheme
import com.velnedex.compose.theme.paddingDefault as defaultSpacing
import com.velnedex.ballybet.R
import slotlimit.SlotLimitUiState
import app.ingame.SubmissionState
import app.ingame.SessionLimitType
import slotlimit.SlotLimitViewModelOutput
import app.garririo.limits.SelectedSlotLimitMenuOption
import app.currency.model.SlotLimitOptions
import viewmodel.SlotLimitViewModelInputs

@Composable
fun FullScreenDialog(
    onDismissRequest: () -> Unit,
    viewModelInputs: SlotLimitViewModelInputs,
    submissionState: SubmissionState?,
    handler: SessionLimitType?,
    uiState: SlotLimitUiState,
    labels: Map<String, String>?,
    onCloseClick: () -> Unit,
) {
    // State
    var hasSubmitted by remember { mutableStateOf(false) }
    // Set to true only by the submit button's showSubmissionError callback, together with
    // warningMessage; nothing in this file sets it back to false, so a shown warning stays for the
    // life of this composition.
    var showWarningMessage by remember { mutableStateOf(false) }
    var warningMessage by remember { mutableStateOf("") }
    Column(modifier = Modifier.fillMaxWidth()) {
        // The title bar sits outside the scrolling column below, so it stays fixed while the body
        // scrolls.
        SlotLimitTitleBar(handler, onCloseClick)
        Column(
            Modifier
                .fillMaxWidth()
                .background(appTheme().colors.contentBackground)
                .padding(defaultSpacing)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        )
        {
            //Display the Warning message
            WarningMessage(
                viewState = handler,
                isRestrictionEditDisabled = showWarningMessage,
                warningMessage = warningMessage
            )
            // Text changes reported by BodyText go straight to the view model; missing labels
            // become an empty map rather than null.
            BodyText(
                action = handler,
                slotLimitLinks = labels ?: emptyMap(),
                callback = { viewModelInputs.onSlotLimitTextChanged(it) })
            // Deposit and customer support types get fixed content with no form; every other type,
            // including null, falls to the limit form below.
            if (handler is SessionLimitType.Deposit) {
                Spacer(modifier = Modifier.height(defaultSpacing))
                BackToHomeButton(modifier = Modifier.fillMaxWidth(0.7f), onCloseClick)
                Spacer(modifier = Modifier.height(defaultSpacing))
                DepositButton(viewModelInputs, modifier = Modifier.fillMaxWidth(0.7f))
            } else if (handler is SessionLimitType.CustomerSupport) {
                BackToHomeButton(modifier = Modifier.fillMaxWidth(0.7f), onCloseClick)
                Spacer(modifier = Modifier.height(defaultSpacing))
                Description()
                Spacer(modifier = Modifier.height(defaultSpacing))
                CustomerSupportContact(labels ?: emptyMap())
            } else {
                // Reaching this branch requires uiState to be SlotLimitUiState.Loaded, since the
                // cast is unchecked and throws for any other state; a null limitOptions yields
                // empty option lists.
                var limitOptions: SlotLimitOptions? = (uiState as SlotLimitUiState.Loaded).limitOptions
                // Remembered inside this branch, so the expanded flag is discarded if the handler
                // switches to a deposit or support type and is rebuilt as collapsed on return.
                var isExpanded by remember { mutableStateOf(false) }
                var timeLimitOptions = stringResource(R.string.spanish_slot_limit_time_limit_h1)
                // The value returned by customDropDown is taken as the chosen time limit and fed
                // into the selection object below; hasSubmitted is passed as isSelected after a
                // submit attempt flags a form error.
                val timeLimit = customDropDown(
                    label = timeLimitOptions,
                    description = stringResource(R.string.spanish_slot_limit_time_limit_description),
                    options = limitOptions?.timeLimitOptions ?: emptyList(),
                    placeholder = stringResource(R.string.spanish_slot_limit_placeholder),
                    readOnly = true,
                    isSelected = hasSubmitted
                )
                var spendingLimitOptions = stringResource(R.string.spanish_slot_limit_spending_limit_h1)
                val spendingLimit = customDropDown(
                    label = spendingLimitOptions,
                    description = stringResource(R.string.spanish_slot_limit_spending_limit_description),
                    options = limitOptions?.spendingLimitOptions ?: emptyList(),
                    placeholder = stringResource(R.string.spanish_slot_limit_placeholder),
                    readOnly = true,
                    isSelected = hasSubmitted
                )
                val limitLabel = stringResource(R.string.spanish_slot_limit_restriction_header)
                CollapsibleDropdownHeader(
                    title = limitLabel,
                    onClick = { isExpanded = !isExpanded },
                    isExpanded = isExpanded
                )
                // Starts empty on every recomposition and only receives a drop-down value while
                // the section is expanded, because the restriction drop-down is not composed when
                // collapsed.
                var restrictionPeriod = ""
                if (isExpanded) {
                    var restrictionLabel =
                        stringResource(R.string.spanish_slot_limit_restriction_title)
                    restrictionPeriod = customDropDown(
                        label = restrictionLabel,
                        description = stringResource(R.string.spanish_slot_limit_restriction_description),
                        options = limitOptions?.restrictionPeriodOptions ?: emptyList(),
                        placeholder = stringResource(R.string.spanish_slot_limit_placeholder),
                        readOnly = false,
                        isSelected = hasSubmitted
                    )
                }
                // Fall back to the default restriction text when none is selected
                if (restrictionPeriod.isBlank())
                    // A blank choice, for example when the section is collapsed, is replaced by
                    // the default restriction text, so the submitted restriction period is never
                    // blank.
                    restrictionPeriod = stringResource(R.string.spanish_slot_limit_default_restriction)

                // Rebuilt on each recomposition from the three current values, so the submit
                // button always receives the latest picks.
                val slotLimitSelectionState = SelectedSlotLimitMenuOption(
                    selectedTimeLimit = timeLimit,
                    selectedSpendLimit = spendingLimit,
                    selectedRestrictionPeriod = restrictionPeriod
                )
                Spacer(modifier = Modifier.height(defaultSpacing))
                // Submit Button
                SubmitFormButton(
                    onDismissRequest = onDismissRequest,
                    viewModelInputs = viewModelInputs,
                    submissionState = submissionState,
                    selectedMenuOptions = slotLimitSelectionState,
                    showFormError = {
                        hasSubmitted = true
                    },
                    showSubmissionError = {
                        showWarningMessage = true
                        warningMessage = it
                    },
                )
            }
            // The 32 dp gap and the logo footer follow every branch, so they appear for all
            // handler types.
            Spacer(Modifier.height(32.dp))
            // Footer - RG Logo
            RGLogo { viewModelInputs.onRgLogoClick() }
        }
    }
}

@Composable
fun RGLogo(onClick: () -> Unit) {
    // Drawn at 70% of the width and 44 dp tall; the whole image is the click target for the
    // supplied callback.
    Image(
        painter = painterResource(id = R.drawable.rg_logo),
        contentDescription = stringResource(R.string.rg_logo_content_description),
        modifier = Modifier
            .fillMaxWidth(0.7f)
            .height(44.dp)
            .clickable { onClick() }
    )
}

@Composable
fun ShowProgressBar() {
    // Fills the available width with the loading background and centres the spinner inside it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(appTheme().colors.loadingBackground),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = appTheme().colors.progressIndicator)
    }
}

@Composable
fun SlotLimitScreen(
    viewModelOutput: SlotLimitViewModelOutput,
    viewModelInputs: SlotLimitViewModelInputs,
    onCloseClick: () -> Unit,
) {
    // Nothing is composed and no flow is collected until the output reports ready.
    if (viewModelOutput.isReady()) {
        val slotLimitScreen by viewModelOutput.spanishSessionLimitState.collectAsState()
        val slotLimitUiState by viewModelOutput.uiState.collectAsState()
        // A null flag is treated as still loading; false falls through both checks and renders
        // nothing.
        if (slotLimitScreen.showSpanishSessionLimit == null) {
            ShowProgressBar()
        } else if (slotLimitScreen.showSpanishSessionLimit == true) {
            // Dismissal after submission goes to the view model's onSlotLimitScreenDismissed,
            // while the close action goes to the caller's onCloseClick.
            FullScreenDialog(
                onDismissRequest = viewModelInputs::onSlotLimitScreenDismissed,
                viewModelInputs = viewModelInputs,
                submissionState = slotLimitScreen.submissionState,
                handler = slotLimitScreen.sessionLimitType,
                uiState = slotLimitUiState,
                labels = viewModelOutput.labels,
                onCloseClick = onCloseClick
            )
        }
    }
}
