package screens

/**
 * A screen opened outside the casino navigation graph: none, a web page (its url and whether it shows
 * a close button), a popup with its reason, or one of the app's own screens named by the casino routes.
 */
sealed class ExternalScreenDestination {
    object None : ExternalScreenDestination()

    data class Web(val url: String, val showCloseButton: Boolean) : ExternalScreenDestination()

    data class Popup(val reason: String) : ExternalScreenDestination()

    object Login : ExternalScreenDestination()

    object Deposit : ExternalScreenDestination()

    object GeoComplyInProgress : ExternalScreenDestination()

    object GeoComplySuccess : ExternalScreenDestination()
}
