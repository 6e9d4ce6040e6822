package contract

import android.content.Context

/**
 * The session reminder (the DalnoRio reality check): told when the reminder becomes active, when it
 * triggers (play time so far, the context to show the popup from, the acknowledgement URL) and when the
 * app resumes; the vertical screens also stop it when they stop and tell it when their activity is
 * destroyed (with whether it is only changing configuration; null when the owner is no activity).
 */
interface SessionReminderManagerExtendedContract {
    fun onReminderActiveChanged(isActive: Boolean?)

    fun onDalnoRioTriggered(totalPlayTime: Long, context: Context?, acknowledgeUrl: String?)

    fun onResume()

    fun stop()

    fun onActivityDestroy(isChangingConfigurations: Boolean?)
}
