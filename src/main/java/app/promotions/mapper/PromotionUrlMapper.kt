package app.promotions.mapper

import urls.CasinoUrlApi
import app.sdk.SdkServices

/**
 * Holds the sdk and url helper that the promotion mapper uses to build links.
 */
class PromotionUrlMapper(
	val sdk: SdkServices,
	val urlUtils: CasinoUrlApi
) {
}
