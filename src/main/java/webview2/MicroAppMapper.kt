package webview2

import com.velnedex.ballybet.shared.constants.WebViewRoute
import com.velnedex.ballybet.webview.model.MicroAppType
import urlutils.UrlUtils

class MicroAppMapper(
    private val urlUtils: UrlUtils,
) {
    /**
     * The micro app that opens for a path of the site: the account pages the micro apps serve
     * (deposit, the payments lobby, transaction history, gaming history); null for any other page.
     */
    fun toMicroAppType(path: String): MicroAppType? = when {
        path.contains("myaccount/deposit") -> MicroAppType.DEPOSITS
        path.contains(WebViewRoute.PAYMENT_LOBBY.path) -> MicroAppType.DEPOSITS
        path.contains("myaccount/transactionhistory") -> MicroAppType.DEPOSITS_HISTORY
        path.contains("myaccount/gaminghistory") -> MicroAppType.GAMING_HISTORY
        else -> null
    }
}
