/*
 * Maps the fallback payment method name from QuickDepositDataSource to the WebViewRoute used for a
 * quick deposit.
 */
package app.navigation3

import com.velnedex.ballybet.shared.constants.WebViewRoute
import deposits.QuickDepositRouteProvider
import deposit.QuickDepositDataSource

class QuickDepositRouteResolver(private val quickDepositProvider: QuickDepositDataSource) :
    QuickDepositRouteProvider {
    override fun quickDepositRoute(): WebViewRoute {
        val quickDepositFallbackType = quickDepositProvider.getFallbackPaymentMethod()
        // Any name other than the three listed falls back to the payment lobby, the same as
        // PAYMENTS_LOBBY.
        return when (quickDepositFallbackType) {
            "OXA" -> WebViewRoute.OXA
            "PAYMENTS_LOBBY" -> WebViewRoute.PAYMENT_LOBBY
            "VENTURE_CLIENT" -> WebViewRoute.MY_ACCOUNT_DEPOSIT
            else -> WebViewRoute.PAYMENT_LOBBY
        }
    }
}
