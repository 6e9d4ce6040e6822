/*
 * Closed set of navigation actions; only LaunchGame carries data, the game name.
 */
package app.navigation4

sealed class Action {
    object Back : Action()
    data class LaunchGame(val gameName: String) : Action()
    object Home : Action()
    object Close : Action()
    object Reload : Action()
    object Retry : Action()
    object Logout : Action()
}
