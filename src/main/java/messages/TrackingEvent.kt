package messages

import com.google.gson.annotations.SerializedName

/**
 * A tracking message that a web page posts to the app: the event's name and, for deposits, its details.
 * Both may be missing in a partial message.
 */
data class TrackingEvent(
    @SerializedName("event")
    val event: String? = null,
    @SerializedName("details")
    val details: TrackingEventDetails? = null,
)

/**
 * A deposit's details: whether it is the member's first, and its amount.
 */
data class TrackingEventDetails(
    @SerializedName("isFirstDeposit")
    val isFirstDeposit: Boolean? = null,
    @SerializedName("depositAmount")
    val depositAmount: Double? = null,
)
