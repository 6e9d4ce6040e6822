package com.velnedex.ballybet.ui.common

import android.os.Bundle
import androidx.navigation.NavOptions

/**
 * Navigation effects for the vertical screens: back press, the recent-login greeting, bottom menu
 * selection with its graph, a destination below the current one, popping (or resetting to the start),
 * and deep links.
 */
sealed class NavigationUiEffect {
    data object OnBackPress : NavigationUiEffect()

    data class OnRecentLogin(val name: String) : NavigationUiEffect()

    data class SelectMenuItem(val menuId: Int, val graphId: Int) : NavigationUiEffect()

    data class NavigateDown(val id: Int?, val args: Bundle? = null, val options: NavOptions? = null) : NavigationUiEffect()

    data object RemoveTopOrReset : NavigationUiEffect()

    data class ExecuteDeeplink(val deeplink: String) : NavigationUiEffect()
}
