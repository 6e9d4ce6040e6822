package tracking

/**
 * Tracks the visit of a web view route.
 */
interface RouteTracker {
    fun trackRoute(route: String)
}
