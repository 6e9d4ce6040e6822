package app.navigation3

import com.velnedex.ballybet.shared.constants.WebViewRoute
import deposits.QuickDepositRouteProvider
import quickdeposit.QuickDepositProvider2

class QuickDepositRouteResolver(private val quickDepositProvider: QuickDepositProvider2) :
    QuickDepositRouteProvider {
    override fun quickDepositRoute(): WebViewRoute {
        val quickDepositFallbackType = quickDepositProvider.fallbackType()
        // Unknown or unexpected fallback types fall back to the payments lobby, as does
        // PAYMENTS_LOBBY.
        return when (quickDepositFallbackType) {
            "OXA" -> WebViewRoute.OXA
            "PAYMENTS_LOBBY" -> WebViewRoute.PAYMENT_LOBBY
            "VENTURE_CLIENT" -> WebViewRoute.MY_ACCOUNT_DEPOSIT
            else -> WebViewRoute.PAYMENT_LOBBY
        }
    }
}
