/*
 * Counts a menu as eligible only when isMarketingSuppressed is true and the id contains "promo" or
 * "dfg"; nulls count as false.
 */
package casino.promo

import app.sdk.SdkServices

class PromoEligibility(val sharedSdk: SdkServices) {
    fun isPromoEligible(menuId: String?): Boolean =
        sharedSdk.sessionApi.observeSessionData().value.isMarketingSuppressed ?: false &&
                (menuId?.contains("promo") ?: false || menuId?.contains("dfg") ?: false)
}
