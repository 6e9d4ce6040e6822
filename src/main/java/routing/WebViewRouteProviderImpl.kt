package routing

import routemodels.RouteDefinition

/**
 * The web view route groups in the order they are given: lobby, login, my account, account
 * activation share links, GarriRio, then the other web routes.
 */
class WebViewRouteProviderImpl : WebViewRouteProvider {
    override fun provideRoutes(
        lobbyRoutePattern: List<RouteDefinition>,
        loginRoutePattern: List<RouteDefinition>,
        myAccountRoutePattern: List<RouteDefinition>,
        accountActivationShareLinks: List<RouteDefinition>,
        garriRioRoutePattern: List<RouteDefinition>,
        webRoutePattern: List<RouteDefinition>
    ): List<RouteDefinition> = lobbyRoutePattern + loginRoutePattern + myAccountRoutePattern +
        accountActivationShareLinks + garriRioRoutePattern + webRoutePattern
}
