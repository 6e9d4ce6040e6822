/*
 * SocketMessage subtype carrying a BingoUpdate under the bingoUpdateMessage key.
 */
package app.bingo.websocket

import com.google.gson.annotations.SerializedName

data class BingoUpdateMessage(
    @SerializedName("bingoUpdateMessage")
    val bingoUpdateMessage: BingoUpdate
) : SocketMessage()
