package pc

/**
 * How the session reminder popup was last closed: not yet (reset when a popup opens), dismissed, or
 * dismissed with a logout.
 */
sealed class DalnoRioDismissState {
    object Reset : DalnoRioDismissState()

    object Dismiss : DalnoRioDismissState()

    object DismissAndLogout : DalnoRioDismissState()
}
