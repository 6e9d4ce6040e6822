/*
 * Gson model that wraps the list of bingo streams inside BingoUpdate.
 */
package app.bingo.websocket

import com.google.gson.annotations.SerializedName

data class BingoLobbyInfoResource(
    @SerializedName("streams")
    var streams: List<BingoStream>
)
