package destination

import app.fentenex.ReminderAction
import navigation.NavTarget

internal fun NavTarget.toTarget(): ReminderAction = when (this) {
    NavTarget.Home -> ReminderAction.ContinuePlaying
    NavTarget.Back -> ReminderAction.DismissAfterLogOut
    NavTarget.Close -> ReminderAction.NoAction
}
