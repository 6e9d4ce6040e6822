/*
 * Closed set of navigation commands: open a URL, go back, refresh, deposit.
 */
package app.navigation6

sealed class NavigationAction {
    data class NavigateToUrl(val url: String) : NavigationAction()
    object Back : NavigationAction()
    object Refresh : NavigationAction()
    data object Deposit : NavigationAction()
}
