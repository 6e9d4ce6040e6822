/*
 * SocketMessage subtype holding optional subscribe and connect message strings, both null by
 * default.
 */
package app.bingo.websocket

import com.google.gson.annotations.SerializedName

data class OnConnectMessageReceived(
    @SerializedName("subscribeMessage")
    val subscribeMessage: String? = null,
    @SerializedName("connectMessage")
    val connectMessage: String? = null
) : SocketMessage()
