package navigation

/**
 * What the app asks of the casino's navigation: whether the casino has a route for a destination (a link
 * of the casino's navigation), and to open it.
 */
interface CasinoNavigationConnectorApi {
    fun isDestinationValid(destination: String): Boolean

    fun navigateToDestination(destination: String)
}
