/*
 * Closed set of navigation requests; only the game-info request carries data, a game name.
 */
package app.navigation2

sealed class NavigationEvent {
    object NavigateUp : NavigationEvent()
    data class NavigateToGameInfo(val gameName: String) : NavigationEvent()
    object NavigateBack : NavigationEvent()
    object NavigateHome : NavigationEvent()
}
