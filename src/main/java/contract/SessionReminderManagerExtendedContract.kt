package contract

/**
 * The session reminder (the DalnoRio reality check) as the vertical screens drive it: stopped when the
 * screen stops, told when the screen's activity is destroyed (with whether it is only changing
 * configuration; null when the owner is no activity).
 */
interface SessionReminderManagerExtendedContract {
    fun stop()

    fun onActivityDestroy(isChangingConfigurations: Boolean?)
}
