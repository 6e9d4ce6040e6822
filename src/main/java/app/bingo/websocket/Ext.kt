/*
 * Extension block of WebSocketMessage; holds optional authentication, which is absent by default.
 */
package app.bingo.websocket

import com.google.gson.annotations.SerializedName

data class Ext(
    @SerializedName("authentication")
    val authentication: Authentication? = null
)
