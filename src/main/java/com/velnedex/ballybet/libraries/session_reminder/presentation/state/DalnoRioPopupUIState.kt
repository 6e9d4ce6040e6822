package com.velnedex.ballybet.libraries.session_reminder.presentation.state

/**
 * What the session reminder popup tells its activity: the member logged out, so it closes.
 */
sealed class DalnoRioPopupUIState {
    object LoggedOut : DalnoRioPopupUIState()
}
