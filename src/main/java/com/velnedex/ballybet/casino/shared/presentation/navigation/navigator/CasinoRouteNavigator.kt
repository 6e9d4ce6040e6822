package com.velnedex.ballybet.casino.shared.presentation.navigation.navigator

import android.content.Context
import com.velnedex.ballybet.casino.shared.presentation.navigation.model.CasinoNavigationRoute

/**
 * Opens casino routes: by url (the route whose pattern matches) or by route with its arguments,
 * optionally selecting the route's tab first.
 */
interface CasinoRouteNavigator {
    fun navigateToUrl(context: Context, url: String)

    fun navigateToRoute(
        context: Context,
        route: CasinoNavigationRoute,
        data: Map<String, Any?> = emptyMap(),
        shouldSelectCorrectTab: Boolean = false,
    )

    /** The name the casino screens call [navigateToRoute] by. */
    fun navigate(
        context: Context,
        route: CasinoNavigationRoute,
        data: Map<String, Any?> = emptyMap(),
        shouldSelectCorrectTab: Boolean = false,
    ) = navigateToRoute(context, route, data, shouldSelectCorrectTab)
}
