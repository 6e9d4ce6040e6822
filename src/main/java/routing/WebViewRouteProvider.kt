package routing

import routemodels.RouteDefinition

/**
 * Puts the web view route groups in the order the router matches them.
 */
interface WebViewRouteProvider {
    fun provideRoutes(
        lobbyRoutePattern: List<RouteDefinition>,
        loginRoutePattern: List<RouteDefinition>,
        myAccountRoutePattern: List<RouteDefinition>,
        accountActivationShareLinks: List<RouteDefinition>,
        garriRioRoutePattern: List<RouteDefinition>,
        webRoutePattern: List<RouteDefinition>
    ): List<RouteDefinition>
}
