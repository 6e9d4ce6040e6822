/*
 * Navigation requests the UI can emit: switch tab, open a feature route, go back, or open a web
 * path.
 */
package uievents

import com.velnedex.ballybet.shared.models.navigation.NavigationRoute
import tabs.NavigationTab

sealed class NavigationEvent {
    data class NavigateToTab(val tab: NavigationTab) : NavigationEvent()
    data class NavigateToFeature(val featureScreenType: NavigationRoute) : NavigationEvent()
    object NavigateBack: NavigationEvent()
    data class NavigateToWebView(val path: String, val shouldShowCloseButton: Boolean): NavigationEvent()
}
