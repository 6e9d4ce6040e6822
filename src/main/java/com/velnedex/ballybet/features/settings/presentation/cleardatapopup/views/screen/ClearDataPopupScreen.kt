package com.velnedex.ballybet.features.settings.presentation.cleardatapopup.views.screen

import cleardata.ClearDataPopupInputs

import com.velnedex.compose.components.dialog.types.dialogWithStringBody

import app.dialog.DialogButton

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Stateless dialog; all outcomes are routed back through the inputs callbacks.
 */
@Composable
fun ClearDataPopupScreen(inputs: ClearDataPopupInputs) {
    dialogWithStringBody(
        title = com.velnedex.ballybet.R.string.popup_clear_data_header,
        body = stringResource(com.velnedex.ballybet.R.string.popup_clear_data_description),
        primaryButton = DialogButton(stringResource(com.velnedex.ballybet.R.string.popup_clear_button_text)) {
            // Confirming only calls back; clearing data and closing the dialog are left to the
            // caller.
            inputs.onConfirm()
        },
        secondaryButton = DialogButton(stringResource(com.velnedex.ballybet.R.string.app_cancel)) {
            // The cancel button reports dismissal the same way as other dismiss paths, so the
            // caller must hide the dialog.
            inputs.onDismiss()
        },
    )
}
