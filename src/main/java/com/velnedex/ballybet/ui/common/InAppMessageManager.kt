package com.velnedex.ballybet.ui.common

import android.content.Context

/**
 * The verticals' dialog handler: a dialog of the blocked or paused flow is an alert with the config's
 * message over the given screen, as the activity's custom errors are.
 */
class InAppMessageManager : DialogHandler {
    override fun showDialog(dialogConfig: BlockedPausedUiEvent.DialogConfig, context: Context) {
        NotificationPresenter(context).showCustomError(dialogConfig.message)
    }
}
