package navigation

import com.velnedex.ballybet.shared.models.navigation.NavigationRoute

/**
 * Turns a link from a web page or a message into the app route that opens it, if any.
 */
interface NavigationLinkResolver {
    fun resolve(link: String): NavigationRoute?

    fun canResolve(link: String): Boolean
}
