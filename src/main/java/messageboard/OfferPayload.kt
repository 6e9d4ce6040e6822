package messageboard

/**
 * One message board message as the offers read it: where it comes from (type and name), its kind
 * and key (which name its page), and the amount its details carry.
 */
data class OfferPayload(
    val originType: String? = null,
    val originName: String? = null,
    val messageType: String? = null,
    val messageKey: String? = null,
    val details: OfferDetails? = null,
)

data class OfferDetails(val amount: OfferAmount? = null)

data class OfferAmount(val value: Double? = null)
