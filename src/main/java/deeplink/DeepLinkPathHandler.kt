package deeplink

import app.navigation5.RouteResolver
import links.DeepLinkHandler
import navigation.path.NavigationPath

/**
 * Turns a link into the path of its vertical and keeps it pending in [deeplinkProvider], where the
 * verticals' DeepLinkCollectors take it: a sports link (one naming "/sports", as the casino
 * navigator tells them apart) for sports, a link a casino route matches for the casino. Any other
 * link is not taken.
 */
class DeepLinkPathHandler(
    private val deeplinkProvider: DeeplinkProvider,
    private val routeResolver: RouteResolver,
) : DeepLinkHandler {

    override fun execute(deeplinkUrl: String): Boolean {
        val path = when {
            deeplinkUrl.contains("/sports") -> NavigationPath.Sports(deeplinkUrl)
            routeResolver.hasRoute(deeplinkUrl) -> NavigationPath.Casino(deeplinkUrl)
            else -> return false
        }
        deeplinkProvider.handle(path)
        return true
    }
}
