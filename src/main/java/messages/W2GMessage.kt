/*
 * Gson model of a message whose event comes with a URL payload.
 */
package messages

import com.google.gson.annotations.SerializedName as b_2

data class W2GMessage(
    @b_2("event")
    var event: String? = null,
    @b_2("payload")
    var payload: Payload? = null
)
