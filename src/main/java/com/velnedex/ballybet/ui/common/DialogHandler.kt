package com.velnedex.ballybet.ui.common

import android.content.Context

/**
 * Draws the dialogs of the blocked or paused account flow over a screen.
 */
interface DialogHandler {
    fun showDialog(dialogConfig: BlockedPausedUiEvent.DialogConfig, context: Context)
}
