/*
 * Gson model of connection advice: optional timeout, interval defaulting to zero.
 */
package app.bingo.websocket

import com.google.gson.annotations.SerializedName

data class Advice(
    @SerializedName("timeout")
    val timeout: Int? = null,
    @SerializedName("interval")
    val interval: Int = 0
)
