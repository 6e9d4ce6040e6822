/*
 * Gson model of a promotion message: the "event" key gives the event, and the nullable "payload"
 * may be absent.
 */
package promotion.events

import com.velnedex.ballybet.casino.promotioninfo.presentation.events.model.PromotionEvent
import com.google.gson.annotations.SerializedName

data class PromotionEventMessage(
    @SerializedName("event")
    val event: PromotionEvent,
    @SerializedName("payload")
    val payload: PromotionEventPayload?
)
