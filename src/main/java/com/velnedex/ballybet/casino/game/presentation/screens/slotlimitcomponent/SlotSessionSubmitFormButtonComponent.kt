/*
 * Renders the save button for the slot limit form and drives one submit cycle. A valid click
 * disables the button and sends a SlotLimitRequest through the view model inputs. The
 * submissionState that the caller passes back enables it again. On success the dismiss callback
 * runs; on failure the submission-error callback gets a localized message. Both flags are
 * remembered, so they survive recomposition but reset if the button leaves the composition.
 */
package com.velnedex.ballybet.casino.game.presentation.screens.slotlimitcomponent

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.velnedex.ballybet.R
import com.velnedex.compose.components.buttons.defaults.PrimaryButton
import app.garririo.limits.SelectedSlotLimitMenuOption
import app.append.SlotLimitRequest
import app.ingame.SubmissionState
import viewmodel.SlotLimitViewModelInputs

@Composable
fun SubmitFormButton(
    onDismissRequest: () -> Unit,
    viewModelInputs: SlotLimitViewModelInputs,
    submissionState: SubmissionState?,
    selectedMenuOptions: SelectedSlotLimitMenuOption,
    showFormError: () -> Unit,
    showSubmissionError: (String) -> Unit,
) {
    // Keeps the button disabled between a click and the arrival of a success or failure state. It
    // starts false, so the button is usable when first shown.
    var buttonDisabledFlag by remember {
        mutableStateOf(false)
    }

    var showFailure by remember {
        mutableStateOf(false)
    }

    // Runs on every recomposition, so a failure state re-enables the button each time it is
    // observed; the dismiss callback runs once per success state.
    if (submissionState?.isSubmissionSuccess == true) {
        buttonDisabledFlag = false
        LaunchedEffect(submissionState) {
            onDismissRequest()
        }
    }  else if (submissionState?.isSubmissionSuccess == false) {
        buttonDisabledFlag = false
        showFailure = true
    }

    // Stays true after a failure until the next valid click resets it; the error callback is
    // invoked once while it stays true.
    if (showFailure) {
        val failureMessage = stringResource(id = R.string.SESSION_RESTRICTIONS_SUBMISSION_FAILURE)
        LaunchedEffect(Unit) {
            showSubmissionError(failureMessage)
        }
    }

    PrimaryButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = R.string.save_button),
        enabled = !buttonDisabledFlag,
        onClick = {
            if (selectedMenuOptions.selectedSpendLimit.isNotEmpty() && selectedMenuOptions.selectedTimeLimit.isNotEmpty()) {
                showFailure = false
                buttonDisabledFlag = true
                // The selected strings are converted here: a spend of "50" becomes 50.0, and a
                // time of "30" becomes 30 minutes. The restriction period is taken straight from
                // the menu selection.
                viewModelInputs.submit(
                    SlotLimitRequest(
                        restrictionPeriod = selectedMenuOptions.selectedRestrictionPeriod,
                        spendLimit = selectedMenuOptions.selectedSpendLimit.toDouble(),
                        timeLimitMins = selectedMenuOptions.selectedTimeLimit.toInt(),
                        accountId = 1,
                        warningFrequencyMins = 60,
                    ),
                )
            } else {
                // Reached when the spend or time string is empty. Nothing is submitted, and the
                // button stays enabled.
                showFormError()
            }
        },
    )
}
