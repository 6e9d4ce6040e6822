/*
 * Gson model for an offer event message, pairing an OfferEvent with an optional payload under the
 * keys event and payload.
 */
package app.offers.event

import com.velnedex.ballybet.casino.offers.presentation.events.model.OfferEvent
import com.google.gson.annotations.SerializedName

data class OfferEventMessage(
    @SerializedName("event")
    var event: OfferEvent,
    @SerializedName("payload")
    var payload: OfferEventPayload?,
)
