/*
 * Gson-mapped message pairing a required event with an optional payload.
 */
package offerinfo.message

import com.google.gson.annotations.SerializedName
import com.velnedex.ballybet.casino.offersinfo.presentation.events.model.OfferInfoEvent

data class OfferInfoEventMessage(
    @SerializedName("event") val event: OfferInfoEvent,
    @SerializedName("payload") val payload: OfferInfoEventPayload?
)
