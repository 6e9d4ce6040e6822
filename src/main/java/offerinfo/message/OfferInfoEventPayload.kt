package offerinfo.message

import Oi.b_2

/**
 * Either key may be absent, so each field defaults to null.
 */
data class OfferInfoEventPayload(
    @b_2("url") val url: String? = null,
    @b_2("name") val name: String? = null
)
