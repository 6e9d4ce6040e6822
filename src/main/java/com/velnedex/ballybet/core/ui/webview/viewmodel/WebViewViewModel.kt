/*
 * Backs a screen that hosts web pages. loadWebView picks a JavaScript bridge from the page's path
 * and publishes the URL, type and bridge in one state, and notifyClosed resets it. A second flow
 * carries one-off effects such as snack bars or logout. The other methods hand session work
 * (balance, keep-alive, logout, quick deposit) to use cases on viewModelScope and emit login,
 * registration and route events through the shared EventHandler. Registration success is also
 * reported to both analytics trackers.
 */
package com.velnedex.ballybet.core.ui.webview.viewmodel

import acquisition.AcquisitionTracker
import tracking.RouteTracker
import behavior.BehaviorTrackerHandler
import sdk.Sdk
import deposit.QuickDepositDataSource
import keepalive.KeepAliveUseCase
import logout.LogoutUseCase
import contracts.FetchBalanceContract
import session.ObserveSessionDataContract
import android.webkit.CookieManager
import utils.IntentUtils
import urlutils.UrlUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login.event.EventFlowType
import app.login.event.LoginFlowEvent
import app.microapp.MicroAppEffect
import app.microapp.MicroAppState
import app.webbridge.WebBridgeDependencies
import com.velnedex.ballybet.library.trackingcontract.acquisition.AcquisitionType
import com.velnedex.ballybet.library.trackingcontract.model.EventDetails
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty
import events.EventHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import webview2.MicroAppMapper
import logging.Logger
import contract.SessionReminderManagerExtendedContract
import com.velnedex.ballybet.corecontract.configuration.CoreFeatures
import app.features.isFeatureEnabled
import com.velnedex.ballybet.webview.api.WebViewEventHandler
import com.velnedex.ballybet.webview.handlers.event.PaymentsLobbyMicroAppEventHandler
import com.velnedex.ballybet.webview.model.MicroAppType
import com.velnedex.ballybet.webview.model.WebViewEvent
import kotlinx.coroutines.flow.StateFlow

/**
 * The two flows are written from viewModelScope coroutines and also directly by loadWebView and
 * notifyClosed, so the screen sees whichever write happened last.
 */
class WebViewViewModel(
    private val microAppMapper: MicroAppMapper,
    private val handlerFactory: WebBridgeDependencies,
    private val logoutUseCase: LogoutUseCase,
    val urlUtilsImpl: UrlUtils,
    private val fetchBalanceUseCase: FetchBalanceContract,
    private val keepAliveUseCase: KeepAliveUseCase,
    private val cookieManager: CookieManager,
    private val observeSessionDataUseCase: ObserveSessionDataContract,
    private val sdk: Sdk,
    private val trackWebViewAnalyticEventsUseCase: RouteTracker,
    private val behaviorTrackerHandler: BehaviorTrackerHandler,
    private val acquisitionTrackerHandler: AcquisitionTracker,
    private val eventHandler: EventHandler,
    private val quickDepositProvider: QuickDepositDataSource,
    private val intentUtilsImpl: IntentUtils,
    val dalnoRioCoordinator: SessionReminderManagerExtendedContract
) : ViewModel() {
    /**
     * Despite its name, this holds the page state for every web view, not only deposits:
     * loadWebView, notifyClosed and refreshQuickDeposit all write it.
     */
    private val _quickDepositState = MutableStateFlow<MicroAppState>(MicroAppState.Closed)
    /**
     * Starts at Retry, which setStateToIdle restores, so Retry is the "no pending effect" value.
     */
    private val _loadingState = MutableStateFlow<MicroAppEffect>(MicroAppEffect.Retry)
    val self = this
    /**
     * Set from outside and read only when trackRegistrationSuccess builds the acquisition
     * parameters, so it must be filled in before that call.
     */
    var memberId: String = ""
    private var loginEventSent = false
    private var registrationEventSent = false
    /**
     * Fire-and-forget: the fetched balance is not written to either flow here.
     */
    fun fetchBalance() {
        viewModelScope.launch {
            fetchBalanceUseCase.invoke()
        }
    }

    fun trackRegistrationSuccess() {
        // Resetting the events "sent" flag
        loginEventSent = false
        registrationEventSent = false

        // Each emission gets its own coroutine, so a suspended login emission does not hold back
        // the registration flow's ready event.
        viewModelScope.launch {
            eventHandler.emit(LoginFlowEvent.LoginEvent(cancelled = false), EventFlowType.LoginEventFlow.instance)
        }
        viewModelScope.launch {
            eventHandler.emit(LoginFlowEvent.ReadyEvent, EventFlowType.RegistrationEventFlow.instance)
        }

        // The analytics calls below run right away, without waiting for the two emissions above to
        // finish.
        Logger.log("TrackingLogs - trackRegistrationSuccessEvent")
        behaviorTrackerHandler.trackEvent(
            FireBaseEventProperty.EventName.REGISTRATION_SUCCESS,
            EventDetails(
                FireBaseEventProperty.Category.APP_NEW_PLAYER_FLOW,
                FireBaseEventProperty.Action.CLICK,
                FireBaseEventProperty.Label.REGISTRATION_COMPLETE
            )
        )
        // memberId is read at this moment, so a value set later is not sent.
        acquisitionTrackerHandler.track(
            AcquisitionType.REGISTRATION_SUCCESS,
            params = mapOf("memberId" to memberId),
        )
    }

    fun keepAlive() {
        viewModelScope.launch {
            keepAliveUseCase.invoke()
        }
    }

    fun logout() {
        viewModelScope.launch {
            // LoggedOut is published only after the use case returns, so observers never see it
            // while logout is still running.
            logoutUseCase.invoke()
            _loadingState.value = MicroAppEffect.LoggedOut
        }
    }


    /**
     * Only an explicit false skips the refresh: true and null both fetch, so
     * refreshQuickDeposit("x", null) behaves like refreshQuickDeposit("x", true).
     */
    fun refreshQuickDeposit(route: String, isDeposit: Boolean?) {
        if (isDeposit != false) {
            viewModelScope.launch {
                // The steps run in order: the new quick deposit data is fetched first, then the
                // route event is emitted, and only then does the page state turn Idle.
                quickDepositProvider.fetchQuickDeposit()
                eventHandler.emit(
                    LoginFlowEvent.RouteEvent(route, false),
                    EventFlowType.RouteEventFlow.instance
                )
                _quickDepositState.value = MicroAppState.Idle
            }
        }
    }

    fun setStateToIdle() {
        viewModelScope.launch {
            // Setting Retry replaces any snack bar or LoggedOut effect still held in the flow.
            _loadingState.value = MicroAppEffect.Retry
        }
    }


    fun showSnackBar(message: String, buttonTitle: String?, action: (() -> Unit)?) {
        viewModelScope.launch {
            // The action lambda travels inside the effect, so the screen that shows the snack bar
            // is the one that runs it.
            _loadingState.value = MicroAppEffect.ShowSnackBar(message, buttonTitle, action)
        }
    }

    /**
     * The page the screen shows: Initialised once [loadWebView] has built it, Idle after a deposit
     * refresh, Closed before and after.
     */
    val webViewState: StateFlow<MicroAppState> get() = _quickDepositState

    /** The effects the screen shows: snack bars; Retry when there is none. */
    val loadingState: StateFlow<MicroAppEffect> get() = _loadingState

    /**
     * Opens the event's path on [baseUrl]: a deposit (the payments lobby) with the payments
     * lobby's bridge and pop-up windows allowed, for the payment providers; any other page with
     * the tracking bridge.
     */
    fun loadWebView(baseUrl: String, webViewEvent: WebViewEvent, webViewEventHandler: WebViewEventHandler) {
        // A missing path becomes an empty string and goes through the mapper and the URL builder
        // like any other path.
        val path = webViewEvent.path.orEmpty()
        val microAppType = microAppMapper.toMicroAppType(path)
        // Only the DEPOSITS type gets the payments lobby bridge and multiple windows; every other
        // type, including an unmapped path, gets the tracking bridge.
        val isPaymentsLobby = microAppType == MicroAppType.DEPOSITS
        val bridge = if (isPaymentsLobby) {
            // A new bridge is built on each call, so the help URL and the configuration status are
            // read fresh every time a deposit page opens.
            PaymentsLobbyMicroAppEventHandler(
                webViewEventHandler,
                handlerFactory.gson,
                handlerFactory.helpUrlProvider.helpUrl(),
                acquisitionTrackerHandler,
                behaviorTrackerHandler,
                handlerFactory.configurationManager.currentStatus,
                handlerFactory.googlePayHandler,
            )
        } else {
            handlerFactory.trackingBridge(webViewEventHandler)
        }
        // For example, a deposit event with path "p" publishes Initialised with fullUrl =
        // normalizeUrl(baseUrl, "p"), type DEPOSITS, the payments lobby bridge and multiple
        // windows set to true.
        _quickDepositState.value = MicroAppState.Initialised(
            fullUrl = urlUtilsImpl.normalizeUrl(baseUrl, path),
            microAppType = microAppType,
            microAppAction = webViewEvent.microAppAction,
            microAppEventHandler = bridge,
            microAppPath = path,
            shouldShowMultipleWindows = isPaymentsLobby,
        )
    }

    /** The web view is closed: the state is Closed again. */
    fun notifyClosed() {
        _quickDepositState.value = MicroAppState.Closed
    }

    /** The login page was closed before a login: the login flow is told it was cancelled. */
    fun handleLoginClose() {
        viewModelScope.launch {
            eventHandler.emit(LoginFlowEvent.LoginEvent(cancelled = true), EventFlowType.LoginEventFlow.instance)
        }
    }

    /** The payments lobby's email address opens in the mail app. */
    fun updateEmail(email: String) {
        // The address is prefixed with the mailto scheme as given, with no check that it is a
        // valid address.
        intentUtilsImpl.composeEmail("mailto:$email")
    }

    /** The app's own session reminder runs when the core feature set turns it on. */
    fun isNativeDalnoRioEnabled(): Boolean = sdk["core"].isFeatureEnabled(CoreFeatures.NATIVE_SESSION_REMINDER)
}
