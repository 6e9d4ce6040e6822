/*
 * Gson model for OpenGameInfo that holds a mutable gameId read from the "gameId" key.
 */
package app.bridge

import com.google.gson.annotations.SerializedName

data class OpenGameInfoPayload(
    @SerializedName("gameId")
    var gameId: String
)
