package messages

import Oi.b_2

/**
 * Event and payload default to null for partial messages.
 */
data class W2GMessage(
    @b_2("event")
    var event: String? = null,
    @b_2("payload")
    var payload: Payload? = null
)
