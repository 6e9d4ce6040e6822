/*
 * Closed set of navigation requests. The data subclasses carry the game name, category or URL
 * their target needs, and the object subclasses carry nothing.
 */
package navigation

sealed class NavigationAction {
    object Close : NavigationAction()
    object Home : NavigationAction()
    data class LaunchGame(val gameName: String) : NavigationAction()
    object Refresh : NavigationAction()
    object Back : NavigationAction()
    data class NavigateSports(val url: String) : NavigationAction()
    data class NavigateToCategory(val categoryName: String) : NavigationAction()
    data class NavigateToUrl(val url: String) : NavigationAction()
    data class ShowGameInfo(val gameName: String) : NavigationAction()
}
