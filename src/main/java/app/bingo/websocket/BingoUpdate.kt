/*
 * Gson wrapper whose bingoLobbyInfoResource field holds the list of streams.
 */
package app.bingo.websocket

import com.google.gson.annotations.SerializedName

data class BingoUpdate(
    @SerializedName("bingoLobbyInfoResource")
    var bingoLobbyInfoResource: BingoLobbyInfoResource
)
