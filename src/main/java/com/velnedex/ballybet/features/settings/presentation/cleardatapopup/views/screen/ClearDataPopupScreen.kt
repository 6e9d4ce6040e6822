/*
 * Shows the clear-data confirmation dialog through DialogDefaults.INSTANCE.Default, with localized
 * body text and two buttons whose clicks call back into the supplied inputs, so the screen itself
 * holds no state.
 */
package com.velnedex.ballybet.features.settings.presentation.cleardatapopup.views.screen

import cleardatapopup.ClearDataPopupActions as ClearDataPopupInputs

import app.util3.DialogDefaults
import com.velnedex.compose.components.dialog.types.Default

import app.dialog.DialogButton

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun ClearDataPopupScreen(inputs: ClearDataPopupInputs) {
    DialogDefaults.INSTANCE.Default(
        iconResId = com.velnedex.ballybet.R.string.popup_clear_data_header,
        bodyText = stringResource(com.velnedex.ballybet.R.string.popup_clear_data_description),
        primaryButton = DialogButton(stringResource(com.velnedex.ballybet.R.string.popup_clear_button_text)) {
            // The primary button runs the clear-data-and-restart action, and the secondary button
            // below routes to dismissDialog instead.
            inputs.clearDataWithRestart()
        },
        secondaryButton = DialogButton(stringResource(com.velnedex.ballybet.R.string.app_cancel)) {
            inputs.dismissDialog()
        },
    )
}
