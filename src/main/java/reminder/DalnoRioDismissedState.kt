package reminder

/**
 * Whether the player has dismissed the session reminder.
 */
data class DalnoRioDismissedState(val isDismissed: Boolean)
