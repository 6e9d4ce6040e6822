/*
 * Main screen outcome: either dismiss it, or open the given web view.
 */
package navigation

sealed class MainScreenAction {
    object Dismiss : MainScreenAction()
    data class Main(val data: WebViewData) : MainScreenAction()
}
