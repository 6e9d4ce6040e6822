package com.velnedex.ballybet.ui.common

import androidx.annotation.StringRes

/**
 * UI effects of XMPP messages: an error dialog with a string resource, or the help (Zendesk) screen.
 */
sealed class XmppUiEvent {
    data class ShowErrorDialog(@StringRes val messageId: Int) : XmppUiEvent()

    data object OpenZendesk : XmppUiEvent()
}
