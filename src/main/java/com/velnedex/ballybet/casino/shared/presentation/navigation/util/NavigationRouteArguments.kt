package com.velnedex.ballybet.casino.shared.presentation.navigation.util

import app.resources.util.RegexGroupExtractor
import com.velnedex.ballybet.casino.shared.presentation.navigation.model.CasinoNavigationArgument
import com.velnedex.ballybet.casino.shared.presentation.navigation.model.CasinoNavigationRoute

// The value a route's url carries: the first group of the route's pattern ("" when none).
private fun CasinoNavigationRoute.firstGroup(url: String): String =
    RegexGroupExtractor().extractFirstGroup(Regex(routeConfig?.path.orEmpty()), url)

/** The lobby category a category url opens. */
fun NavigationBundleUtil.categoryArgument(url: String, route: CasinoNavigationRoute): CasinoNavigationArgument =
    CasinoNavigationArgument.LobbyCategory(route.firstGroup(url))

/** The url a web or list route opens, passed on as it is. */
fun NavigationBundleUtil.routeArgument(url: String, route: CasinoNavigationRoute): String = url

/** The game whose info a game url opens. */
fun NavigationBundleUtil.gameInfoArgument(url: String, route: CasinoNavigationRoute): CasinoNavigationArgument =
    CasinoNavigationArgument.GameInformation(route.firstGroup(url))
