/*
 * Checks whether a route string matches the path pattern of any casino navigation route that has a
 * destination.
 */
package app.navigation5

import app.sdk.SdkServices
import com.velnedex.ballybet.casino.shared.presentation.navigation.model.CasinoNavigationRoute

// Pattern used when a route has no configured pattern.
private const val DO_NOT_ROUTE_ANYWHERE = "doNotRouteAnywhere"

class RouteResolver(
    private val casinoSharedSdk: SdkServices,
) {
  // Routes without a destination (-1) are not considered.
  fun hasRoute(route: String): Boolean =
      matchesRoute(route, CasinoNavigationRoute.entries.filter { it.destinationId != -1 })

  /**
   * A route counts if it fully matches the path regex or contains a match anywhere. A null path
   * gives an empty regex, which fully matches only an empty route.
   */
  private fun matchesRoute(
      route: String,
      routes: List<CasinoNavigationRoute>,
  ): Boolean =
      routes.any { navigationRoute ->
        route.matches(
            navigationRoute.routeConfig?.path.orEmpty().toRegex(),
        ) ||
            matchesRegex(
                navigationRoute.routeConfig?.path,
                route,
            )
      }

  fun matchesRegex(
      pattern: String?,
      compareString: String,
  ): Boolean {
    // A null pattern falls back to the fixed text, so only strings containing that text match.
    val regex = (pattern ?: DO_NOT_ROUTE_ANYWHERE).toRegex()
    val matchResult = regex.find(compareString)
    return matchResult?.value != null
  }
}
