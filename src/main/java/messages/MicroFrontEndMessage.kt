/*
 * Gson model of a micro-front-end message: an event name plus an optional payload.
 */
package messages

import com.google.gson.annotations.SerializedName as b_2

data class MicroFrontEndMessage(
    @b_2("event")
    var event: String? = null,
    @b_2("payload")
    var payload: MicroFrontEndPayload? = null
)
