/*
 * Turns JSON bridge messages shaped as an "event" string plus an optional "payload" into
 * BridgeAction values for Gson. The event string picks the action. Events without data return the
 * matching singleton, and the others decode the payload with the injected Gson into their payload
 * class. An unknown event throws IllegalArgumentException, so callers must handle that failure. A
 * private extension tells numeric payloads apart for the bottom-offset event.
 */
package mfe.events

import app.bridge.BridgeAction
import com.velnedex.ballybet.libraries.mfe_kit.model.CloseActionBaseName
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import app.bridge.BridgeAction.AuthLogout
import app.bridge.BridgeAction.ShowDeposit
import app.bridge.BridgeAction.RefreshBalance
import app.bridge.BridgeAction.FetchBalance
import app.bridge.BridgeAction.RefreshRewardPoints
import app.bridge.BridgeAction.LoadComplete
import app.bridge.BridgeAction.LoadFailed
import app.bridge.BridgeAction.NavigationEnable
import app.bridge.BridgeAction.Close
import app.bridge.BridgeAction.Broadcast
import app.bridge.BridgeAction.Track
import app.bridge.BridgeAction.Navigate
import app.bridge.BridgeAction.NavigationDisable
import app.bridge.BridgeAction.SetBalance
import app.bridge.BridgeAction.OpenLink
import app.bridge.BridgeAction.OpenGameInfo
import app.bridge.BridgeAction.ShowCustomNotification
import app.bridge.BridgeAction.SetPageBottomOffset
import app.bridge.BottomPageOffsetPayload
import app.bridge.CustomNotificationPayload
import app.bridge.NavigationDisablePayload
import app.bridge.NavigationException
import app.bridge.NavigationPayload
import app.bridge.OpenGameInfoPayload
import app.bridge.OpenLinkPayload
import app.bridge.SetBalancePayload
import app.bridge.TrackEventPayload
import java.lang.reflect.Type

class MfeEventParser(private val gson: Gson) : JsonDeserializer<BridgeAction> {

    override fun deserialize(
        element: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BridgeAction {
        // Throws if the message is null or is not a JSON object.
        element as JsonObject
        // A missing "event" key makes asString throw instead of reaching the unknown-event branch.
        val event = element.get("event").asString
        // Null when the message has no "payload" key, and the branches below treat that case
        // differently.
        val payload = element.get("payload")

        return when (event) {
            AuthLogout.eventName -> AuthLogout
            ShowDeposit.eventName -> ShowDeposit
            RefreshBalance.eventName -> RefreshBalance
            FetchBalance.eventName -> FetchBalance
            RefreshRewardPoints.eventName -> RefreshRewardPoints
            "SHOW_CUSTOM_NOTIFICATION" ->
                ShowCustomNotification(gson.fromJson(payload, CustomNotificationPayload::class.java))
            LoadComplete.eventName -> LoadComplete
            LoadFailed.eventName -> LoadFailed
            NavigationEnable.eventName -> NavigationEnable
            "NAVIGATION_DISABLE" ->
                NavigationDisable(gson.fromJson(payload, NavigationDisablePayload::class.java))
            "SET_PAGE_BOTTOM_OFFSET" -> {
                // The offset arrives either as an object, as a bare number or has to be read from the event itself
                SetPageBottomOffset(
                    when {
                        // Any non-null payload that asNumber rejects, such as an object, is
                        // decoded into the payload class.
                        payload != null && !payload.hasNumberValue() ->
                            gson.fromJson(payload, BottomPageOffsetPayload::class.java)
                        // A bare number, for example a payload of 48, becomes
                        // BottomPageOffsetPayload(48.0f).
                        payload != null && payload.hasNumberValue() ->
                            BottomPageOffsetPayload(payload.asNumber.toFloat())
                        else ->
                            gson.fromJson(element, BottomPageOffsetPayload::class.java)
                    }
                )
            }
            BridgeAction.KeepAlive.eventName -> BridgeAction.KeepAlive
            "SET_BALANCE" -> {
                SetBalance(gson.fromJson(payload, SetBalancePayload::class.java))
            }
            "OPEN_LINK" -> {
                OpenLink(gson.fromJson(payload, OpenLinkPayload::class.java))
            }
            "NAVIGATE" -> {
                // asJsonObject throws if the payload is not an object, and a missing "to" key
                // leaves to null.
                val to = payload?.asJsonObject?.get("to")
                val path = to?.asString
                when {
                    // A target containing '#', such as "/casino#top", is reported as a
                    // NavigationException instead of a navigation payload.
                    to != null && path != null && path.contains("#") -> {
                        Navigate(
                            exception = NavigationException(path)
                        )
                    }
                    else -> {
                        // Every other case, including a missing payload or target, decodes the
                        // whole payload into NavigationPayload.
                        Navigate(
                            payload = gson.fromJson(payload, NavigationPayload::class.java)
                        )
                    }
                }
            }
            "BROADCAST" -> Broadcast(payload.asJsonObject)
            "TRACK" -> Track(gson.fromJson(payload, TrackEventPayload::class.java))
            "CLOSE" -> {
                // An object payload with a "type" key carries the base name under "basename", and
                // anything else is read as a plain string.
                val basename = if ((payload as? JsonObject)?.get("type") != null) {
                    // The extracted text goes to Gson's string overload, which parses it as JSON
                    // into CloseActionBaseName.
                    gson.fromJson((payload as JsonObject).get("basename").asString,
                        CloseActionBaseName::class.java)
                } else {
                    // An object payload without a "type" key makes asString throw here.
                    gson.fromJson(payload?.asString, CloseActionBaseName::class.java)
                }
                Close(payload = basename)
            }
            "OPEN_GAME_INFO" -> OpenGameInfo(gson.fromJson(payload, OpenGameInfoPayload::class.java))
            else -> throw IllegalArgumentException("Unknown type")
        }
    }
}

/**
 * Tests by calling asNumber; elements that do not support it throw UnsupportedOperationException,
 * which yields false.
 */
private fun JsonElement.hasNumberValue(): Boolean =
    try {
        asNumber
        true
    } catch (e: UnsupportedOperationException) {
        false
    }
