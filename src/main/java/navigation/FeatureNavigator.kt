package navigation

import android.content.Context
import com.velnedex.ballybet.shared.models.navigation.NavigationRoute

/**
 * Opens the app's features and web views.
 */
interface FeatureNavigator {
    fun handleSoldaVanMenuRouteNavigation(route: String)

    fun navigateToFeature(context: Context, type: NavigationRoute)

    fun navigateToWebView(context: Context, link: String, showCloseHeader: Boolean)
}
