/*
 * Gson model of a micro-app event that carries only its name.
 */
package messages

import com.google.gson.annotations.SerializedName as b_2

data class MicroAppEvent(
    @b_2("event")
    var event: String
)
