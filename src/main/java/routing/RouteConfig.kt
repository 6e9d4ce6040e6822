package routing

/**
 * Helper class to hold the [featureRouteProvider] and the [webViewRouteProvider].
 */
class RouteConfig(
    val featureRouteProvider: FeatureRouteProvider,
    val webViewRouteProvider: WebViewRouteProvider
)
