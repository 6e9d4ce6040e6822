/*
 * Adds promo parameters to a given URL through the SDK url API. When no session data is present,
 * the member id "0" is used.
 */
package promotions

import app.config5.SessionData
import app.sdk.SdkServices

class PromoUrlDecorator(val sharedSdk: SdkServices) : GetFinalPromotionUrlUseCase {
    override fun withPromoParams(url: String): String {
        val sessionData = sharedSdk.sessionApi.observeSessionData().value as SessionData?
        val memberId = sessionData?.memberId ?: "0"
        return sharedSdk.urlApi.resolve(mapOf("source" to "promo"), url, memberId)
    }
}
