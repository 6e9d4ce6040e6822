/*
 * Builds the handshake message that opens a bingo socket session, using the member id from the
 * current session data and a security token fetched from the chat token endpoint.
 * getHandShakeConfiguration reads the member id, requests a token only for a logged-in member,
 * resets the shared message builder's state and returns the handshake serialized with that
 * builder's Gson. The builder is shared state: the counter, channel name and connected flag reset
 * here are read and changed later by the socket manager.
 */
package com.velnedex.ballybet.casino.lobby.data.network.bingo.helper

import app.bingo.websocket.Advice
import app.bingo.websocket.Authentication
import app.bingo.websocket.Ext
import app.bingo.websocket.WebSocketMessage

import app.config5.SessionData

import app.network2.ApiSuccess
import app.network2.Get

import app.sdk.SdkServices

import app.websocket.WebSocketMessageBuilder

import com.velnedex.ballybet.casino.lobby.data.model.bingo.ChannelType

class BingoXmppManagerHelper(
    val sdk: SdkServices,
    val bingoXmppMessageConfigurator: WebSocketMessageBuilder,
) {
    /**
     * Reads the session flow's current value once rather than observing it; with no session the
     * result is "0", which callers treat as logged out.
     */
    fun getMemberId(): String {
        val sessionData = sdk.sessionApi.observeSessionData().value as SessionData?
        return sessionData?.memberId ?: "0"
    }

    /**
     * Builds the handshake message JSON, resetting the configurator state first
     */
    suspend fun getHandShakeConfiguration(): String {
        val token: String?
        val memberId: String
        val bingoHandShake: WebSocketMessage
        // No security token is requested for a logged-out member ("0") or an empty id
        token =
            if ((getMemberId() == "0") || getMemberId().isEmpty()) {
                null
            } else {
                // The token can still be an empty string if the request fails; it is then sent as
                // empty credentials.
                getSecurityToken()
            }
        memberId = getMemberId()

        // Resetting here makes the handshake id "1". It clears connected so that the first connect
        // reply sends the lobby subscription. It blanks channelName until the handshake reply
        // supplies a client id.
        bingoXmppMessageConfigurator.apply {
            connected = false
            messageCounter = 1
            channelName = ""
            bingoHandShake =
                WebSocketMessage(
                    id = messageCounter.toString(),
                    channel = ChannelType.HANDSHAKE.channelName,
                    ext =
                        Ext(
                            Authentication(
                                venture = "bingo",
                                memberId = memberId,
                                credentials = token?.replace("<?xml version=\"1.0\" encoding=\"UTF-8\"?>", ""),
                            ),
                        ),
                    advice =
                        Advice(timeout = 0, interval = 0),
                )
        }

        // The builder's Gson is used so the handshake is serialized in the same way as every later
        // message.
        return bingoXmppMessageConfigurator.gson.toJson(bingoHandShake)
    }

    /**
     * Gets the security token wrapped in MESSAGE tags, or an empty string on failure
     */
    suspend fun getSecurityToken(): String {
        var result = ""
        // A successful body "abc" becomes "<MESSAGE>abc</MESSAGE>". A successful empty body stays
        // empty, and any non-success response leaves result as "". The body is cast to String
        // without a check.
        when (val response = sdk.networkApi.getWithQueryDefaults(Get(null), "api/chat/security-token", String::class.java).response) {
            is ApiSuccess<*> -> {
                result = response.body as String
                if (result.isNotEmpty()) {
                    result = "<MESSAGE>$result</MESSAGE>"
                }
            }
            else -> {}
        }

        return result
    }
}
