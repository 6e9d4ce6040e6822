/*
 * Receives messages posted by the payments lobby web content through a JavaScript interface and
 * turns them into navigation, email, Google Pay and tracking actions. Each message is first
 * offered to the Google Pay handler, whose callback is set at construction to the web view
 * handler's message entry point. Anything it does not take is parsed as a tracking event whose
 * type selects a route. TRACK messages are also forwarded to behaviour tracking with a derived
 * event name.
 */
package com.velnedex.ballybet.webview.handlers.event

import acquisition.AcquisitionTracker
import behavior.BehaviorTrackerHandler
import com.google.gson.Gson as GsonParser
import googlepay.GooglePayHandler
import app.config2.PaymentsMicroAppConfiguration
import app.webbridge.WebMessageBridge
import messages.TrackingEvent
import logging.Logger
import android.webkit.JavascriptInterface
import com.velnedex.ballybet.library.trackingcontract.acquisition.AcquisitionType
import com.velnedex.ballybet.library.trackingcontract.model.EventDetails
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty
import com.velnedex.ballybet.library.trackingcontract.model.PaymentLobbyEventDetails
import com.velnedex.ballybet.webview.api.WebViewEventHandler
import com.google.gson.JsonSyntaxException

internal class PaymentsLobbyMicroAppEventHandler(
    webViewEventHandler: WebViewEventHandler,
    gson: GsonParser,
    private val helpUrl: String,
    private val acquisitionTracker: AcquisitionTracker,
    private val behaviorTrackerHandler: BehaviorTrackerHandler,
    private val supportInfo: PaymentsMicroAppConfiguration?,
    private val googlePayHandler: GooglePayHandler,
) : WebMessageBridge(webViewEventHandler, gson) {

    init {
        // Google Pay replies go back through the same web view handler used for navigation, and
        // the callback is set once here so it is in place before postMessage can run.
        googlePayHandler.setCallback(webViewEventHandler::handleMessage)
    }

    /**
     * Forwards a TRACK message to behaviour tracking and copies every detail field as-is, so any
     * of them may be null.
     */
    private fun trackEvent(trackingEvent: TrackingEvent) {
        val details = trackingEvent.details()
        val category = details?.category()
        val action = details?.action()
        val label = details?.label()

        // The event name joins two of category, action and label, chosen by category and action
        val eventName = when {
            // For example, category In Game Profile with action Open gives "OpenIn Game Profile".
            // Spaces then become underscores and letters are lowered, giving
            // "openin_game_profile". A null part is interpolated as the text null.
            category == "In Game Profile" ||
                category == "Very Virgin" -> "$action$category"
            // For example, category Reg with action Account Created gives "regaccount_created".
            action == "Account Created" -> "$category$action"
            else -> "$action$label"
        }.replace(" ", "_").lowercase()

        // The event is dropped only when all three parts trim to a dash. A null part trims to
        // null, which is not the dash, so it counts as present.
        if (category?.trim() != "-" ||
            action?.trim() != "-" ||
            label?.trim() != "-"
        ) {
            behaviorTrackerHandler.trackPaymentLobbyEvent(
                eventName = eventName,
                eventDetails = PaymentLobbyEventDetails(
                    category = category,
                    action = action,
                    label = label,
                    value = details?.value(),
                    name = details?.name(),
                    position = details?.position(),
                    gameId = details?.gameId(),
                    section = details?.section(),
                    secondaryName = details?.secondaryName(),
                    units = details?.units(),
                    orientation = details?.orientation(),
                    hostPerson = details?.hostPerson(),
                ),
            )
        }
    }

    /**
     * Entry point for page script. It routes on the parsed type, or on the raw text when no type
     * can be read.
     */
    @JavascriptInterface
    fun postMessage(message: String) {
        Logger.debug("POST MESSAGE: $message")
        // A message the Google Pay handler claims is not routed any further.
        if (googlePayHandler.handleMessage(message)) {
            return
        }
        // Until parsing succeeds, the raw message is the type, so a message that fails to parse as
        // JSON can still match a route by its exact text. The detail fields then stay null.
        var type = message
        var id: Int? = null
        var email: String? = null
        var isFirstDeposit: Boolean? = null
        var amount: Double? = null
        try {
            // Gson returns null for empty input, so an empty message yields a default event
            // instead of failing.
            val trackingEvent = gson.fromJson(message, TrackingEvent::class.java) ?: TrackingEvent()
            // Tracking runs before routing, and a TRACK type then matches no route below.
            if (trackingEvent.type() == "TRACK") trackEvent(trackingEvent)
            type = trackingEvent.type() ?: message
            id = trackingEvent.details()?.id()?.toInt()
            email = trackingEvent.details()?.email()
            amount = trackingEvent.details()?.amount()?.toDouble()
            isFirstDeposit = trackingEvent.details()?.isFirstDeposit()
        } catch (e: JsonSyntaxException) {
            Logger.error(e)
        }

        // Types not listed here fall through with no action.
        when (type) {
            "SHOW_STAYING_IN_CONTROL" -> webViewEventHandler.navigate("myaccount/stayingincontrol")
            "SHOW_CONTACT_US" -> webViewEventHandler.navigate(helpUrl + "hc/en-gb/articles/360009900360-Contact-Us")
            "SHOW_HELP_SUPPORT" -> webViewEventHandler.navigate(helpUrl)
            "SHOW_RESPONSIBLE_GAMING" -> webViewEventHandler.navigate("responsible-gaming")
            "SHOW_DEPOSIT_LIMIT" -> webViewEventHandler.navigate("")
            "SHOW_UPDATE_BANK" -> webViewEventHandler.navigate("updateBankDetailsInLobby")
            "SHOW_WITHDRAW" -> webViewEventHandler.navigate("withdrawInLobby")
            "SHOW_DEPOSIT_PAGE" -> webViewEventHandler.navigate("myaccount/deposit")
            "AUTHORISATION_FAILED" -> webViewEventHandler.navigate("login")
            "SHOW_CREATE_PAYMENT_METHOD" -> {
                webViewEventHandler.navigate("myaccount/createpayaccount")
            }
            "SHOW_TRANSACTION_HISTORY" -> webViewEventHandler.navigate("paymentHistory")
            "SHOW_SWITCH_PAYMENT_METHOD" -> webViewEventHandler.navigate("myaccount/paymentmethods")
            "SHOW_SUPPORT_CHAT" -> {
                // Falls back to helpUrl when the configuration or its URL is null.
                val link = supportInfo?.supportChatReplacementRedirectionURL
                    ?: helpUrl
                webViewEventHandler.navigate(link)
            }
            "SHOW_OSNDL_INFO" -> {
                // Falls back to helpUrl in the same way when the configuration or its FAQ URL is
                // null.
                val link = supportInfo?.depositLimitFAQUrl
                    ?: helpUrl
                webViewEventHandler.navigate(link)
            }
            "SHOW_VIP_PREFERRED_TERMS_OF_SERVICE" -> {
                webViewEventHandler.navigate("https://www.vippreferred.com/en/terms-of-service")
            }
            "SUCCESSFUL_DEPOSIT" -> {
                // Nulls are written as the text null. For example, isFirstDeposit true with amount
                // 25.0 gives depositSuccessful?isFirstDeposit=true&depositAmount=25.0.
                webViewEventHandler.navigate("depositSuccessful?isFirstDeposit=$isFirstDeposit&depositAmount=$amount")
                // A null or false flag takes the regular deposit branch.
                if (isFirstDeposit == true) {
                    acquisitionTracker.track(AcquisitionType.REGISTRATION_DEPOSIT)
                    // The amount is sent in its string form, which is "null" when it is absent.
                    acquisitionTracker.track(
                        AcquisitionType.REGISTRATION_FIRST_DEPOSIT,
                        mapOf("amount" to amount.toString()),
                    )
                    behaviorTrackerHandler.trackEvent(
                        FireBaseEventProperty.EventName.REGISTRATION_DEPOSIT,
                        EventDetails(
                            category = FireBaseEventProperty.Category.APP_NEW_PLAYER_FLOW,
                            action = FireBaseEventProperty.Action.CLICK,
                            label = FireBaseEventProperty.Label.REGISTRATION_FIRST_DEPOSIT,
                        ),
                    )
                    behaviorTrackerHandler.trackEvent(
                        FireBaseEventProperty.EventName.REGISTRATION_FIRST_DEPOSIT,
                        EventDetails(
                            category = FireBaseEventProperty.Category.APP_NEW_PLAYER_FLOW,
                            action = FireBaseEventProperty.Action.CLICK,
                            label = FireBaseEventProperty.Label.REGISTRATION_FIRST_DEPOSIT,
                        ),
                    )
                } else {
                    acquisitionTracker.track(AcquisitionType.DEPOSIT_SUCCESS)
                    behaviorTrackerHandler.trackEvent(
                        FireBaseEventProperty.EventName.DEPOSIT_SUCCESS,
                        EventDetails(
                            category = FireBaseEventProperty.Category.APP_NEW_PLAYER_FLOW,
                            action = FireBaseEventProperty.Action.VIEW,
                            label = FireBaseEventProperty.Label.REGISTRATION_VISIT,
                        ),
                    )
                }
            }
            "SUCCESSFUL_WITHDRAW" -> {
                // A missing id is sent as id=null.
                webViewEventHandler.navigate("withdrawalSuccessful?id=$id")
            }
            "PAYMENTS_LOBBY_INITIALISED" -> {}
            "SEND_EMAIL" -> {
                // Nothing is sent when the message had no email.
                email?.run { webViewEventHandler.sendEmail(this) }
            }
            "" -> {
                // Reached when the message is empty or its parsed type is an empty string.
                webViewEventHandler.navigate("")
            }
        }
    }
}
