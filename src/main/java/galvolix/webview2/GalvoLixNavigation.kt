/*
 * Navigation commands: close, refresh rewards, or navigate to a given path.
 */
package galvolix.webview2

sealed class GalvoLixNavigation {
    data object Close : GalvoLixNavigation()
    data object RefreshRewards : GalvoLixNavigation()
    data class NavigateTo(val path: String) : GalvoLixNavigation()
}
