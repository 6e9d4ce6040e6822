package deposits

import com.velnedex.ballybet.shared.constants.WebViewRoute

/**
 * The web view route that quick deposit opens, picked from the member's fallback payment method.
 */
interface QuickDepositRouteProvider {
    fun quickDepositRoute(): WebViewRoute
}
