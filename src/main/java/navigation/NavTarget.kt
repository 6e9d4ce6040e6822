package navigation

/**
 * Where the session reminder sends the player next; destination.toTarget turns it into a
 * ReminderAction.
 */
enum class NavTarget {
    Home,
    Back,
    Close
}
