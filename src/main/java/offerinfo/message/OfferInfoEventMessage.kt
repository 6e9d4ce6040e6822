package offerinfo.message

import Oi.b_2
import com.velnedex.ballybet.casino.offersinfo.presentation.events.model.OfferInfoEvent

/**
 * Both fields are read by the serializer under the annotated keys, and a missing payload stays
 * null.
 */
data class OfferInfoEventMessage(
    @b_2("event") val event: OfferInfoEvent,
    @b_2("payload") val payload: OfferInfoEventPayload?
)
