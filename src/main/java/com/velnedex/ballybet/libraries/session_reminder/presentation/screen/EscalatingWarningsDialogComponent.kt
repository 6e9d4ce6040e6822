/*
 * Adapts the EscalatingWarnings state to the escalating popup, passing its view data and its
 * formatted elapsed time, which fills the subtitle's "[TIME]" placeholder; clicks pass straight
 * through.
 */
package com.velnedex.ballybet.libraries.session_reminder.presentation.screen

import androidx.compose.runtime.Composable
import com.velnedex.ballybet.libraries.session_reminder.presentation.viewmodel.DalnoRioState

@Composable
internal fun EscalatingWarningsDialogComponent(
    escalatingWarnings: DalnoRioState.EscalatingWarnings,
    onClick: (channelName: String) -> Unit
) {
    EscalatingReminderPopupComponent(
        viewData = escalatingWarnings.data,
        time = escalatingWarnings.formattedElapsedTime,
        onClick = onClick,
    )
}
