/*
 * SocketMessage subtype carrying only a channel, which Gson reads as ChannelType.
 */
package app.bingo.websocket

import com.velnedex.ballybet.casino.lobby.data.model.bingo.ChannelType
import com.google.gson.annotations.SerializedName

data class ErrorMessage(
    @SerializedName("channel")
    val channel: ChannelType
) : SocketMessage()
