/*
 * Handles account, deposit and help messages from page JavaScript: some become navigation routes,
 * and registration and deposit events are also reported to the acquisition and behavior trackers.
 * A message is parsed as a TrackingEvent to read the event name plus the first-deposit flag and
 * amount. If it is not valid JSON, the raw text is used as the event name with no details. Events
 * not matched below are ignored.
 */
package app.webbridge

import android.webkit.JavascriptInterface
import app.config2.PaymentsMicroAppConfiguration
import com.velnedex.ballybet.library.trackingcontract.acquisition.AcquisitionType
import com.velnedex.ballybet.library.trackingcontract.model.EventDetails
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty
import com.velnedex.ballybet.webview.api.WebViewEventHandler
import com.google.gson.JsonSyntaxException
import logging.Logger
import messages.TrackingEvent
import acquisition.AcquisitionTracker
import behavior.BehaviorTrackerHandler
import app.tracking.TrackingStorage
import com.google.gson.Gson as GsonParser

class TrackingBridge(
    webViewEventHandler: WebViewEventHandler,
    gson: GsonParser,
    private val helpUrl: String,
    private val acquisitionTracker: AcquisitionTracker,
    private val trackingStorageManager: TrackingStorage,
    private val behaviorTrackerHandler: BehaviorTrackerHandler,
    private val osndlInfoProvider: PaymentsMicroAppConfiguration?
) : WebMessageBridge(
    webViewEventHandler = webViewEventHandler,
    gson = gson
) {
    @JavascriptInterface
    fun postMessage(message: String) {

        val event = try {
            // A null parse result ends handling; a parsed event without a name falls back to the
            // raw message text.
            val trackingEvent = gson.fromJson(message, TrackingEvent::class.java) ?: return
            val eventName = trackingEvent.event ?: message
            val isFirstDeposit = trackingEvent.details?.isFirstDeposit
            // Missing details leave both values null, which then appear as the text "null" in the
            // deposit route and the tracked amount.
            val depositAmount = trackingEvent.details?.depositAmount?.toDouble()
            Triple(eventName, isFirstDeposit, depositAmount)
        } catch (e: JsonSyntaxException) {
            Logger.forest.warn(e)
            Triple(message, null, null)
        }
        val eventName = event.first
        val isFirstDeposit = event.second
        val depositAmount = event.third
        when (eventName) {
            "AUTH_ERROR" -> {
                // AUTH_ERROR and COMPLETE_COOL_OFF both route to clearCookies.
                webViewEventHandler.navigate("clearCookies")
            }

            "SHOW_CONFIRM_MY_DETAILS" -> {
                webViewEventHandler.navigate("myaccount/confirmmydetails")
            }

            "REGISTRATION_SUCCESSFUL" -> {
                // Registration notifies the handler first, then logs ACCOUNT_CREATED to the
                // behavior tracker.
                webViewEventHandler.onRegistered()
                behaviorTrackerHandler.trackEvent(
                    FireBaseEventProperty.EventName.ACCOUNT_CREATED,
                    EventDetails(
                        FireBaseEventProperty.Category.APP_REGISTRATION,
                        FireBaseEventProperty.Action.ACCOUNT_CREATED,
                        FireBaseEventProperty.Label.SUCCESS
                    )
                )
            }

            "AUTHORISATION_FAILED" -> {
            }

            "SHOW_RESPONSIBLE_GAMING" -> {
                webViewEventHandler.navigate("responsible-gaming")
            }

            "SUCCESSFUL_DEPOSIT" -> {
                // Report deposit event
                webViewEventHandler.notifyDeposit(
                    "depositSuccessful?isFirstDeposit=$isFirstDeposit&depositAmount=$depositAmount",
                    isFirstDeposit
                )
                // Only an explicit true counts as a first deposit; false or a missing flag takes
                // the else branch. Example: isFirstDeposit=true and depositAmount=25.0 send the
                // route "depositSuccessful?isFirstDeposit=true&depositAmount=25.0", then track
                // REGISTRATION_DEPOSIT and REGISTRATION_FIRST_DEPOSIT with amount "25.0".
                if (isFirstDeposit == true) {
                    acquisitionTracker.track(AcquisitionType.REGISTRATION_DEPOSIT)

                    // Track first purchase (deposit) amount
                    acquisitionTracker.track(
                        AcquisitionType.REGISTRATION_FIRST_DEPOSIT,
                        mapOf(
                            "amount" to "$depositAmount",
                        )
                    )
                    // Two behavior events follow with the same category, action and label; only
                    // the event name differs.
                    behaviorTrackerHandler.trackEvent(
                        FireBaseEventProperty.EventName.REGISTRATION_DEPOSIT,
                        EventDetails(
                            FireBaseEventProperty.Category.APP_REGISTRATION,
                            FireBaseEventProperty.Action.VIEW,
                            FireBaseEventProperty.Label.REGISTRATION_VISIT
                        )
                    )
                    behaviorTrackerHandler.trackEvent(
                        FireBaseEventProperty.EventName.REGISTRATION_FIRST_DEPOSIT,
                        EventDetails(
                            FireBaseEventProperty.Category.APP_REGISTRATION,
                            FireBaseEventProperty.Action.VIEW,
                            FireBaseEventProperty.Label.REGISTRATION_VISIT
                        )
                    )
                } else {
                    // A non-first deposit sends one acquisition event and one behavior event.
                    acquisitionTracker.track(AcquisitionType.DEPOSIT_SUCCESS)
                    behaviorTrackerHandler.trackEvent(
                        FireBaseEventProperty.EventName.DEPOSIT_SUCCESS,
                        EventDetails(
                            FireBaseEventProperty.Category.APP_REGISTRATION,
                            FireBaseEventProperty.Action.VIEW,
                            FireBaseEventProperty.Label.REGISTRATION_VISIT
                        )
                    )
                }
            }

            "SHOW_SS_MORE_INFO" -> {
                webViewEventHandler.navigate("terms#protection")
            }

            "SHOW_HELP_SUPPORT" -> {
                // helpUrl was fixed when the bridge was built.
                webViewEventHandler.navigate(helpUrl)
            }

            "COMPLETE_COOL_OFF" -> {
                webViewEventHandler.navigate("clearCookies")
            }

            "SHOW_DEPOSIT_LIMIT" -> {
                // SHOW_DEPOSIT_LIMIT and SHOW_RESPONSIBLE_GAMING_DEPOSIT_LIMITS lead to the same
                // deposit-limits anchor.
                webViewEventHandler.navigate("responsible-gaming#deposit-limits")
            }

            "SHOW_RESPONSIBLE_GAMING_DEPOSIT_LIMITS" -> {
                webViewEventHandler.navigate("responsible-gaming#deposit-limits")
            }

            "SHOW_OSNDL_INFO" -> {
                // Uses the configuration's deposit-limit FAQ URL, falling back to the help URL
                // when that expression is null, as when no configuration was supplied.
                val osndlUrl = osndlInfoProvider?.depositLimitFAQUrl ?: helpUrl
                webViewEventHandler.navigate(osndlUrl)
            }
        }
    }
}
