package contracts

import com.velnedex.ballybet.routing.models.RouteAction
import java.net.URL

/**
 * Finds the route of an app path or a link and runs the route's action once its rules allow it.
 */
interface RouterContract {
    fun start()

    suspend fun navigate(path: String, routeAction: RouteAction)

    suspend fun handleUrl(url: String, environmentUrl: URL, routeAction: RouteAction)

    fun setNavigationCallback(action: () -> Unit)
}
