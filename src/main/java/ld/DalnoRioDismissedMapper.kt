package ld

import app.fentenex.ReminderAction
import pc.DalnoRioDismissState

/**
 * What the popup's last dismissal asks of the casino: nothing while reset, continue playing after a
 * plain dismissal, leave the game after a dismissal with logout.
 */
object DalnoRioDismissedMapper {
    fun map(state: DalnoRioDismissState): ReminderAction = when (state) {
        DalnoRioDismissState.Reset -> ReminderAction.NoAction.instance
        DalnoRioDismissState.Dismiss -> ReminderAction.ContinuePlaying.instance
        DalnoRioDismissState.DismissAndLogout -> ReminderAction.DismissAfterLogOut.instance
    }
}
