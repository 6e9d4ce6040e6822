package navigation

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The casino's side of the navigation connector: the destinations the app asked for, and the signal to run
 * a navigation that waited (for the screen to be resumed).
 */
interface FlagCheck {
    val destinationFlow: MutableSharedFlow<String>

    val pendingActionFlow: MutableSharedFlow<Unit>

    fun invokePendingNavigation()
}
