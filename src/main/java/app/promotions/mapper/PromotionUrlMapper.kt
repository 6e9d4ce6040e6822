/*
 * Bundles the SDK services and URL utilities used to normalize promotion links.
 */
package app.promotions.mapper

import urlutils.UrlUtils
import app.sdk.SdkServices

class PromotionUrlMapper(
	val sdk: SdkServices,
	val urlUtils: UrlUtils
) {
}
