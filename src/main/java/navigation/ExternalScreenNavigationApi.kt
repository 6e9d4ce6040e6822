package navigation

/**
 * Navigation from the casino to screens outside it.
 */
interface ExternalScreenNavigationApi {
    fun openExternalUrl(url: String)
}
