/*
 * SocketMessage subtype holding a single required connectMessage string.
 */
package app.bingo.websocket

import com.google.gson.annotations.SerializedName

data class OnHandshakeMessageReceived(
    @SerializedName("connectMessage")
    val connectMessage: String
) : SocketMessage()
