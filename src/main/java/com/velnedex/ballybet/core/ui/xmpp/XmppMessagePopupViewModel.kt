/*
 * Turns a pushed XMPP event, received as JSON, into a popup state and carries the popup's button
 * presses back out. parseAndInitState chooses a factory by the event key and publishes the result
 * on stateFlow. observeLoggedInStatus must be called for that state to be cleared on logout. The
 * action methods each launch in viewModelScope, so they stop when the ViewModel is cleared. They
 * send navigation and close commands on eventFlow, and app-wide action events through
 * eventHandler.
 */
package com.velnedex.ballybet.core.ui.xmpp

import actions.PopupActions
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velnedex.ballybet.corecontract.configuration.CoreFeatures
import sdk.Sdk
import events.EventHandler
import app.features.getCoreConfig
import app.features.isFeatureEnabled
import app.login.event.EventFlowType
import app.login.event.LoginFlowEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import limits.LimitTypeProvider
import login.ObserveLoggedInStatusUseCase
import popup.PopupData
import popup.WebViewRoute2
import popup.PopupState
import app.xmpp.popup.ConfirmNewLimitPopupFactory
import app.xmpp.popup.GeoFailedPopupFactory
import app.xmpp.popup.GsonHolder
import app.xmpp.popup.SessionLimitPopupFactory
import app.xmpp.popup.DalnoRioPopupFactory
import app.xmpp.popup.SpendingLimitPopupFactory
import app.xmpp.popup.W2GWinPopupFactory
import app.xmpp.popup.WagerAccountBetLimitPopupFactory
import app.xmpp.popup.WagerBlockedPopupFactory
import xmpp.XmppEvent
import xmppapi.FlagCheck
import xmppapi.XmppStateEventProvider

internal class XmppMessagePopupViewModel(
	private val parseXmppEventFromJsonStringUseCase: GsonHolder,
	private val generateXmppGeoFailedStateUseCase: GeoFailedPopupFactory,
	private val generateXmppW2GStateUseCase: W2GWinPopupFactory,
	private val generateXmppWagerBlockedStateUseCase: WagerBlockedPopupFactory,
	private val generateXmppWagerBreachedStateUserCase: WagerAccountBetLimitPopupFactory,
	private val generateXmppSpendingLimitStateUseCase: SpendingLimitPopupFactory,
	private val generateXmppConfirmNewLimitStateUseCase: ConfirmNewLimitPopupFactory,
	private val generateSessionLimitStateUseCase: SessionLimitPopupFactory,
	private val generateDalnoRioUseCase: DalnoRioPopupFactory,
	private val observeLoggedInStatusUserCase: ObserveLoggedInStatusUseCase,
	private val confirmNewLimitXmppLimitTypeProvider: LimitTypeProvider,
	private val sdk: Sdk,
	private val xmppManager: XmppStateEventProvider,
	private val eventHandler: EventHandler
) : ViewModel(), PopupActions {

	/**
	 * popupActions and sessionActions are both this same instance, exposed under two names.
	 */
	val popupActions = this

	val sessionActions = this

	/**
	 * Holds UnInitialised until parseAndInitState runs, and goes back to it on logout.
	 */
	internal val stateFlow = MutableStateFlow<PopupState>(PopupState.UnInitialised)

	/**
	 * With no replay, a command emitted while nothing is collecting is lost rather than queued.
	 */
	internal val eventFlow = MutableSharedFlow<WebViewRoute2>()

	/**
	 * Turns the XMPP message (the event as JSON) into the popup its xmppMessageKey names, built by
	 * that popup's factory. A key with no popup (the logout and session-expired events, which
	 * never reach this popup) leaves the state UnInitialised.
	 */
	fun parseAndInitState(xmppMessage: String) {
		// Malformed JSON makes Gson throw here. A null result makes the when subject below null,
		// which lands in the else branch.
		val xmppEvent = parseXmppEventFromJsonStringUseCase.gson.fromJson(xmppMessage, XmppEvent::class.java)
		// Several keys can share one factory; for example, all four geo events go to the
		// geo-failed popup.
		val popupState = when (xmppEvent?.xmppMessageKey) {
			"GeoTokenInvalidEvent",
			"GeoTokenExpiredEvent",
			"OutOfJurisdictionEvent",
			"UnableToLocateEvent" -> generateXmppGeoFailedStateUseCase.buildGeoFailedPopup(xmppEvent)
			"W2GWinEvent" -> generateXmppW2GStateUseCase.buildW2GWinPopup(xmppEvent)
			"WagerBlockedEvent" -> generateXmppWagerBlockedStateUseCase.buildWagerBlockedPopup(xmppEvent)
			"WagerAccountBetLimitBreached" ->
				generateXmppWagerBreachedStateUserCase.buildWagerAccountBetLimitPopup(xmppEvent)
			"SpendingLimitExceededEvent",
			"SpendingLimitExceededEnhancedEvent" ->
				generateXmppSpendingLimitStateUseCase.buildSpendingLimitPopup(xmppEvent)
			"PendingLimitsAwaitConfirmationEvent" ->
				generateXmppConfirmNewLimitStateUseCase.buildConfirmNewLimitPopup(xmppEvent)
			"SessionLimitBlockedEvent",
			"SessionLimitExceededEvent" -> generateSessionLimitStateUseCase.buildSessionLimitPopup(xmppEvent)
			"DalnoRioEvent" -> generateDalnoRioUseCase.buildDalnoRioPopup(xmppEvent)
			else -> PopupState.UnInitialised
		}
		// Replaces any popup already shown, so an unknown key hides a popup that is currently
		// visible.
		stateFlow.value = popupState
	}

	// Resets the popup state once the user is logged out, unless the debug flag keeps it visible
	fun observeLoggedInStatus() {
		viewModelScope.launch {
			// Each call starts another collector. The debug flag is read again on every emission,
			// so a config change takes effect at the next status change.
			observeLoggedInStatusUserCase.value.collect { isLoggedIn ->
				val enabled =
					sdk.getCoreConfig().isFeatureEnabled(CoreFeatures.DEBUG_SHOW_XMPP_WHEN_LOGGED_OUT)

				// Logged-in emissions never change the state.
				if (!enabled && !isLoggedIn) {
					stateFlow.value = PopupState.UnInitialised
				}
			}
		}
	}

	override fun navigateToWebView(route: String) {
		viewModelScope.launch {
			eventFlow.emit(WebViewRoute2.OpenWebView(route))
		}
	}

	override fun dismiss() {
		viewModelScope.launch {
			eventFlow.emit(WebViewRoute2.Close)
		}
	}

	override fun closeSession(sessionId: String) {
		viewModelScope.launch {
			// The session is closed before the popup is dismissed and the action event is sent. If
			// this call throws, neither later emit runs.
			xmppManager.closeSlotsSession(sessionId = sessionId)
			eventFlow.emit(WebViewRoute2.Close)
			eventHandler.emit(
				LoginFlowEvent.XmppActionType(xmppAction = "SpendingLimitExceeded"),
				EventFlowType.XmppDialogActionsEventFlow.instance
			)
		}
	}

	override fun openAppSettings() {
		viewModelScope.launch {
			// Emits Back instead of a settings route; whatever collects eventFlow decides what
			// Back does.
			eventFlow.emit(
                WebViewRoute2.Back
			)
		}
	}

	override fun isRenewSpendingLimitSessionEnabled(): Boolean {
		// The flag is read on every call, not cached.
		return sdk
			.getCoreConfig()
			.isFeatureEnabled(CoreFeatures.RENEW_SPENDING_LIMIT_SESSION_ENABLED)
	}

	override fun postDalnoRioAck() {
		viewModelScope.launch {
			xmppManager.acknowledgeDalnoRio(FlagCheck())
		}
	}

	override fun buildGarriRioRoute(popupData: PopupData?): String {
		// The popup's limitType is uppercased and then used as the key into limitTypes(). For
		// example, "daily" is looked up as "DAILY", and if that entry holds v, the route is
		// "responsible-gaming#v". A null popupData or map, or a missing key, gives an empty
		// suffix.
		val limitTypeUrl = confirmNewLimitXmppLimitTypeProvider
			.limitTypes()
			?.get(
				popupData?.limitType?.uppercase()
			)
			.orEmpty()

		val garriRioRoute = "responsible-gaming#$limitTypeUrl"

		return garriRioRoute
	}

	override fun isSessionAndSpendingLimitXmppReactionEnabled(): Boolean {
		return sdk
			.getCoreConfig()
			.isFeatureEnabled(CoreFeatures.SESSION_AND_SPENDING_LIMIT_XMPP_REACTION_ENABLED)
	}

	/**
	 * Forwards the raw action string unchanged on the XMPP dialog actions flow.
	 */
	override fun sendButtonPressAction(buttonPressAction: String) {
		// The method returns before the event is emitted.
		viewModelScope.launch {
			eventHandler.emit(
				LoginFlowEvent.XmppActionType(xmppAction = buttonPressAction),
				EventFlowType.XmppDialogActionsEventFlow.instance
			)
		}
	}
}
