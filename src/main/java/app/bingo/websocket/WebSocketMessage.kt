/*
 * Gson model of a socket message envelope. Only id, channel and advice have no defaults, so
 * callers must pass them, though channel may be null. version and minimumVersion default to "1.0",
 * and supportedConnectionTypes lists websocket before long-polling. Gson leaves null fields out of
 * its output unless serializeNulls is turned on.
 */
package app.bingo.websocket

import com.google.gson.annotations.SerializedName

data class WebSocketMessage(
    @SerializedName("ext")
    val ext: Ext? = null,
    @SerializedName("supportedConnectionTypes")
    val supportedConnectionTypes: List<String> = listOf("websocket", "long-polling"),
    @SerializedName("id")
    val id: String,
    @SerializedName("successful")
    val successful: Boolean? = null,
    @SerializedName("version")
    val version: String = "1.0",
    @SerializedName("minimumVersion")
    val minimumVersion: String = "1.0",
    @SerializedName("channel")
    val channel: String?,
    @SerializedName("clientId")
    val clientId: String? = null,
    @SerializedName("connectionType")
    val connectionType: String? = null,
    @SerializedName("subscription")
    val subscription: String? = null,
    @SerializedName("data")
    val data: String? = null,
    @SerializedName("advice")
    val advice: Advice
)
