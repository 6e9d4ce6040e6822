/*
 * Maps each navigation target to a reminder action singleton: Home continues playing, Back
 * dismisses after log-out, Close does nothing.
 */
package destination

import app.fentenex.ReminderAction
import navigation.NavTarget

internal fun NavTarget.toTarget(): ReminderAction = when (this) {
    NavTarget.Home -> ReminderAction.ContinuePlaying.instance
    NavTarget.Back -> ReminderAction.DismissAfterLogOut.instance
    NavTarget.Close -> ReminderAction.NoAction.instance
}
