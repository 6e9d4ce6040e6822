/*
 * Maps an action name string onto DalnoRioAction by an exact, case-sensitive match against the
 * enum constant names, with a fallback for anything else.
 */
package dalnorio

import com.velnedex.ballybet.libraries.session_reminder.presentation.model.DalnoRioAction

/**
 * A string outside the seven listed names, such as "logout" in lower case, yields UNSUPPORTED and
 * does not throw.
 */
internal fun parseAction(action: String): DalnoRioAction {
    return when (action) {
        DalnoRioAction.LOGOUT.name -> DalnoRioAction.LOGOUT
        DalnoRioAction.HELP_AND_SUPPORT.name -> DalnoRioAction.HELP_AND_SUPPORT
        DalnoRioAction.CONTINUE_PLAYING.name -> DalnoRioAction.CONTINUE_PLAYING
        DalnoRioAction.VIEW_RESPONSIBLE_GAMBLING_TOOLS.name -> DalnoRioAction.VIEW_RESPONSIBLE_GAMBLING_TOOLS
        DalnoRioAction.VIEW_GAMING_HISTORY.name -> DalnoRioAction.VIEW_GAMING_HISTORY
        DalnoRioAction.VIEW_TRANSACTION_HISTORY.name -> DalnoRioAction.VIEW_TRANSACTION_HISTORY
        DalnoRioAction.VIEW_SESSION_LIMITS.name -> DalnoRioAction.VIEW_SESSION_LIMITS
        else -> DalnoRioAction.UNSUPPORTED
    }
}
