package casinonavigation

/**
 * Opens a casino link (a route of the casino's navigation) from outside the casino's screens.
 */
interface CasinoNavigationApi {
    /** Whether the casino has a route for the destination. */
    fun canNavigateTo(destination: String): Boolean

    /** Opens the destination in the casino. */
    fun navigateTo(destination: String)
}
