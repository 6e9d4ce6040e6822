package com.velnedex.ballybet.ui.common

/**
 * UI effects for a blocked or paused account and for geo-blocking, which the vertical screens handle
 * while resumed.
 */
sealed class BlockedPausedUiEvent {
    /** The blocked or paused flow is over: the member is logged out. */
    data object HandleBlockedPauseNextAction : BlockedPausedUiEvent()

    /** Shows why the account is blocked or paused; test users get their own text. */
    data class ShowBlockedPausedMessage(val blockedReason: String?, val isTestUser: Boolean) : BlockedPausedUiEvent()

    /** Shows a dialog described by [dialogConfig]. */
    data class ShowDialog(val dialogConfig: DialogConfig) : BlockedPausedUiEvent()

    /** Clears the fragment result stored under the key [result]. */
    data class ClearFragmentResult(val result: String) : BlockedPausedUiEvent()

    /** Shows an error with the server's [message]. */
    data class ShowCustomErrorMessage(val message: String) : BlockedPausedUiEvent()

    /** The location is geo-blocked: the geo-blocking flow opens at once. */
    data object ShowImmediateGeoBlockingDialog : BlockedPausedUiEvent()

    /**
     * What a dialog of the blocked or paused flow shows; the screen's dialog handler draws it.
     */
    interface DialogConfig {
        /** The text the dialog shows. */
        val message: UXString
    }
}
