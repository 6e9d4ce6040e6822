/*
 * Builds a promotion page address from a game name on the SDK host and normalizes it with
 * UrlUtils. It then resolves that address with the promo source parameter and the session member
 * id.
 */
package promotions

import app.config5.SessionData
import app.sdk.SdkServices
import urlutils.UrlUtils

class PromotionUrlBuilder(val sharedSdk: SdkServices, val urlUtil: UrlUtils) : GetFinalPromotionUrlFromNameUseCase {
    override fun buildUrl(gameName: String): String {
        val baseUrl = "${sharedSdk.urlApi.host}//api/content/promotions//$gameName//index.html"
        val otfAliasUrl = urlUtil.normalizeUrl(baseUrl, null)
        val sessionData = sharedSdk.sessionApi.observeSessionData().value as SessionData?
        val memberId = sessionData?.memberId ?: "0"
        return sharedSdk.urlApi.resolve(mapOf("source" to "promo"), otfAliasUrl, memberId)
    }
}
