package com.velnedex.ballybet.libraries.session_reminder.presentation.model

/**
 * The actions a session reminder button can carry, named as the server sends them.
 */
enum class DalnoRioAction {
    LOGOUT,
    HELP_AND_SUPPORT,
    CONTINUE_PLAYING,
    VIEW_RESPONSIBLE_GAMBLING_TOOLS,
    VIEW_GAMING_HISTORY,
    VIEW_TRANSACTION_HISTORY,
    VIEW_SESSION_LIMITS,
    UNSUPPORTED,
}
