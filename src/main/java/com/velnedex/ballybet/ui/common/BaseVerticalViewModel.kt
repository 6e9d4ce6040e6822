package com.velnedex.ballybet.ui.common

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.features.getCoreConfig
import app.features.isFeatureEnabled
import app.features2.FeatureFlags.loadAppConfig
import app.core.offline.getCoreOfflineConfig
import app.login.event.EventFlowType
import app.login.event.LoginFlowEvent
import app.navigation3.HelpAwareNavigationResolver
import app.nav.EventHandlers
import app.nav.VerticalManagerProvider
import app.nav.VerticalUseCaseProvider
import lastlogin.LastLoggedInProvider
import app.bridge.BridgeAction
import mfe.MfeBus
import com.velnedex.ballybet.config.AppFeatures
import com.velnedex.ballybet.corecontract.configuration.CoreFeatures
import com.velnedex.ballybet.corecontract.configuration.offline.CoreOfflineFeatures
import com.velnedex.ballybet.shared.models.navigation.ConfirmationPromptType
import com.velnedex.ballybet.shared.models.navigation.LoginNavigationType
import com.velnedex.ballybet.shared.models.navigation.NavigationRoute
import dates.DateUtils2
import delegate.NavigationDelegate
import help.HelpUrlProvider
import soldavan.SoldaVanState.SoldaVanLoggedOutState
import sdk.Sdk
import tabs.NavigationTab
import flags.FlagStateSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import uievents.GeoPopup
import uievents.NavigationEvent
import uievents.PopupEvent
import uievents.XmppPopupState
import config.LinkGroupsMapper
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Shared functionality of the vertical view models.
 */
abstract class BaseVerticalViewModel(
    val sdk: Sdk,
    val featureMapper: HelpAwareNavigationResolver,
    val verticalUseCaseProvider: VerticalUseCaseProvider,
    val verticalManagerProvider: VerticalManagerProvider,
    val verticalHandlerProvider: EventHandlers,
    val countryCoordinatesProvider: LinkGroupsMapper,
    val lastLoggedInProvider: LastLoggedInProvider,
    val onTimeOutProvider: FlagStateSource,
    val dateUtils: DateUtils2,
    val mfeActionBus: MfeBus<BridgeAction.NoPayloadAction>,
    val mfeNavigationBus: MfeBus<BridgeAction.NavigationAction>,
    val helpUrlProvider: HelpUrlProvider,
) : ViewModel(), NavigationDelegate, DefaultLifecycleObserver {

    var loading = false

    /**
     * Whether the SINGLE_STATE offline feature is enabled
     */
    val isSingleState by lazy {
        // Computed once on first access; later config changes are not seen.
        sdk.getCoreOfflineConfig()
            .isFeatureEnabled(CoreOfflineFeatures.SINGLE_STATE)
    }

    /**
     * Logged out UI state built from the last logged in data
     */
    val mainUiState = lazy {
        // Created on first access, so the last-logged-in data is read then, not at construction.
        MutableStateFlow<LoginUiState>(
            LoginUiState.LoggedOut(
                soldaVanState = SoldaVanLoggedOutState(
                    lastLoggedIn = verticalUseCaseProvider.lastLoggedInUseCase.getLastLoggedIn(false),
                    isSingleState = isSingleState
                )
            )
        )
    }

    /**
     * Emits when a withdrawal success popup has been handled
     */
    val popupSignal =
        MutableSharedFlow<Unit>(replay = 1)

    /**
     * Popup and vertical events for the UI
     */
    val verticalChannel = Channel<PopupEvent>()

    /**
     * Geolocation results for the UI
     */
    val feedbackChannel = Channel<GeoPopup>()

    /**
     * Navigation events for the UI
     */
    val navigationChannel = Channel<NavigationEvent>()

    /**
     * XMPP popup states for the UI
     */
    val xmppPopupStateChannel = Channel<XmppPopupState>()

    /**
     * Builds the tab to navigate to for a deep link
     * @param link String
     * @return NavigationTab
     */
    abstract fun buildLinkTarget(link: String): NavigationTab

    abstract val navigationDelegate: NavigationDelegate

    /**
     * Starts collecting the deep links of the vertical.
     */
    abstract fun observeDeepLink()

    fun refreshMainUiState() {
        // The same MutableStateFlow is reused; reading it here creates it if it was never
        // accessed.
        mainUiState.value.value = LoginUiState.LoggedOut(
            soldaVanState = SoldaVanLoggedOutState(
                lastLoggedIn = verticalUseCaseProvider.lastLoggedInUseCase.getLastLoggedIn(false),
                isSingleState = isSingleState
            )
        )
    }

    /**
     * Performs the keep alive API call
     */
    fun keepAlive() {
        viewModelScope.launch {
            Logger.d("AutoLogoutDBG // keepAlive ViewModel")
            verticalUseCaseProvider.keepAliveUseCase.execute()
        }
    }

    /**
     * Check if link is a deep link
     * @param link String
     * @return Boolean
     */
    abstract fun isDeepLink(link: String): Boolean

    /**
     * Handles the SessionExpiredEvent from the XMPP socket: logs out and closes the XMPP popup.
     */
    fun handleSessionExpiredEventXmpp() {
        // Logout finishes before the popup state is sent; send suspends until the UI receives it.
        viewModelScope.launch {
            verticalUseCaseProvider.logoutUseCase.execute()
            xmppPopupStateChannel.send(XmppPopupState.XmppClosed)
        }
    }

    /**
     * Handles the ConcurrentLogoutEvent from the XMPP socket: logs out and hides the XMPP popup.
     */
    fun handleConcurrentLogoutEventXmpp() {
        viewModelScope.launch {
            verticalUseCaseProvider.logoutUseCase.execute()
            xmppPopupStateChannel.send(XmppPopupState.XmppHidden)
        }
    }

    /**
     * Runs the side effects of a confirmation popup event
     * @param event PopupEvent
     * @return the same PopupEvent
     */
    suspend fun handlePopupFeatureEffect(event: PopupEvent): PopupEvent {
        // Every branch returns the event unchanged; only the deposit and withdrawal popups have
        // side effects.
        when (event) {
            is PopupEvent.DepositSuccessConfirmationPopup -> {
                // The member is refreshed before the back-press event is handled, so later screens
                // can see the updated data.
                verticalUseCaseProvider.updateMemberUseCase.updateMember()
                verticalHandlerProvider.eventHandler.emit(
                    LoginFlowEvent.BackPressedEvent,
                    EventFlowType.RouteEventFlow.instance
                )
                return event
            }
            is PopupEvent.WithdrawalSuccessConfirmationPopup -> {
                verticalUseCaseProvider.updateMemberUseCase.updateMember()
                // popupSignal replays its last value, so a collector that subscribes later still
                // sees that a withdrawal popup was handled.
                popupSignal.emit(Unit)
                return event
            }
            else -> {
                return event
            }
        }
    }

    /**
     * Decouple XMPP and IAC types with this abstraction
     *
     * @param event String
     */
    override fun genericActionForXmpp(event: String) {
        // Runs in viewModelScope, so the call is dropped once the view model is cleared.
        viewModelScope.launch {
            GenericActionForXmpp1(event, this@BaseVerticalViewModel)()
        }
    }

    /**
     * Routes to on-boarding; the screen calls it while on-boarding is unfinished.
     */
    fun checkOnBoardingCompleted() {
        viewModelScope.launch {
            CheckOnBoardingCompleted1(this@BaseVerticalViewModel)()
        }
    }

    /**
     * Shows the cookie consent popup when it is needed here.
     */
    fun checkToDisplayCookieConsentPopup() {
        viewModelScope.launch {
            CheckToDisplayCookieConsentPopup1(this@BaseVerticalViewModel)()
        }
    }

    /**
     * Once deep links are observed, refreshes the member, logging out when that fails.
     */
    fun checkIfDeepLinksAreObservedAndObserveMemberData() {
        viewModelScope.launch {
            CheckIfDeepLinksAreObservedAndObserveMemberData1(this@BaseVerticalViewModel)()
        }
    }

    /**
     * Reconnects XMPP once the network is back, when a reconnection was left pending.
     */
    fun notifyNetworkConnected() {
        viewModelScope.launch {
            NotifyNetworkConnected1(this@BaseVerticalViewModel)()
        }
    }

    /**
     * Collects the login, route and logout events, each in a coroutine of its own.
     */
    fun observeEvents() {
        viewModelScope.launch { observeNavigationEvents() }
        viewModelScope.launch { observeRouteEvents() }
        viewModelScope.launch { observeLogoutEvents() }
    }

    fun switchVertical() {
        viewModelScope.launch {
            verticalChannel.send(PopupEvent.SwitchVertical)
        }
    }

    /**
     * Sends the popup event matching the link of the [LoginFlowEvent.RouteEvent] or else the
     * [NavigationEvent] for the link.
     */
    suspend fun emitNavigationFromEvent(event: LoginFlowEvent.RouteEvent) {
        // An empty path is not matched against the prompt patterns' meaning here; if no pattern
        // matches it, it falls through to NavigateBack below rather than being resolved.
        val link = event.path

        // The first ConfirmationPromptType whose pattern matches the whole link wins, so the
        // declaration order of the enum decides overlaps; only DEPOSITOK and WITHDRAWALOK produce
        // a popup.
        val navigationEvent: PopupEvent? =
            when (ConfirmationPromptType.values()
                .firstOrNull { it.pattern.toRegex().matches(link) }) {
                ConfirmationPromptType.DEPOSITOK -> {
                    PopupEvent.DepositSuccessConfirmationPopup
                }

                ConfirmationPromptType.WITHDRAWALOK -> {
                    PopupEvent.WithdrawalSuccessConfirmationPopup
                }

                else -> {
                   null
                }
            }

        // A matched popup runs its side effects before the UI receives it, and no navigation event
        // is sent for that link.
        if (navigationEvent != null) {
            handlePopupFeatureEffect(navigationEvent)
            verticalChannel.send(navigationEvent)
            return
        }

        navigationChannel.send(
            when {
                link.isEmpty() -> NavigationEvent.NavigateBack
                else ->
                    when (val route = featureMapper.resolve(link)) {
                        is NavigationRoute.LoginRoute -> {
                            // A login route while already logged in becomes NavigateBack, so the
                            // user is not sent to the login screen again.
                            if (verticalUseCaseProvider.loggedInState.value.value) NavigationEvent.NavigateBack else NavigationEvent.NavigateToFeature(
                                route
                            )
                        }

                        is NavigationRoute -> NavigationEvent.NavigateToFeature(route)

                        else -> {
                            // Links the resolver cannot map are opened as a tab when they are deep
                            // links, otherwise in a web view with the event's close-button choice.
                            if (isDeepLink(link)) NavigationEvent.NavigateToTab(
                                buildLinkTarget(link)
                            ) else NavigationEvent.NavigateToWebView(
                                link,
                                event.shouldShowCloseButton
                            )
                        }
                    }
            }
        )
    }

    /**
     * Navigates on once the venue location is clear, with the geolocation's country code and its data
     * in the older format; each vertical has its own flow.
     */
    abstract fun navigateOnLocationClearFlow(geoCountryCode: String?, legacyGeoDataJson: String?)

    /**
     * Abstract function to set busy in child classes
     */
    abstract fun setBusy(isBusy: Boolean)

    /**
     * Abstract function to clear state in child classes
     */
    abstract fun clearPendingState()

    /**
     * Abstract function to tell whether child classes are busy
     */
    abstract fun isBusy(): Boolean

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // The flag is read from the config on each call, so a change takes effect at the next
        // stop.
        if (sdk.getCoreConfig().isFeatureEnabled(CoreFeatures.NATIVE_SESSION_REMINDER)) {
            verticalManagerProvider.dalnoRioManager.stop()
        }

    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (sdk.getCoreConfig().isFeatureEnabled(CoreFeatures.NATIVE_SESSION_REMINDER)) {
            // A configuration change counts as a non-final destroy; a null value means the owner
            // is not an Activity.
            verticalManagerProvider.dalnoRioManager.onActivityDestroy((owner as? Activity)?.isChangingConfigurations)
        }
    }

    var scope: Job? = null

    fun checkTimeOutProvider() {
        verticalManagerProvider.onTimeOutProvider
    }
    /**
     * Formats the last logged in data parsed by [dateUtils] with the passed localised texts.
     * @param timeUnitMap A Map of time units (DAYS, HOURS, MINUTES etc.) to their localised translations.
     * @param lastLoggedInTime The last time the user logged in, in the format `MMMM d, yyyy - h:mm a`.
     * @param elapsedTimeText A localised format for the elapsed time followed by the last logged in data.
     * @param lastLoggedInSession A localised format for the last logged in data.
     * @param locale The preferred locale (language) of the user
     * @return the string ready to be displayed in the UI
     */
    override fun formatLastLoggedInText(
        timeUnitMap: Map<String, String>,
        lastLoggedInTime: String,
        elapsedTimeText: String,
        lastLoggedInSession: String,
        locale: Locale
    ): String {
        // The result is indexed at 0 and 1, so parseLastLoggedIn must return at least two parts or
        // this throws.
        val lastLoggedInRaw = dateUtils.parseLocalizedDates(lastLoggedInTime, locale)
        return if (sdk.loadAppConfig()
                .isFeatureEnabled(AppFeatures.ELAPSED_TIME_LAST_LOGGED_IN_TOAST)
        ) {
            // This parse uses the "MMMM d, yyyy - h:mm a" pattern in the given locale, so the
            // input must match it; a parse result of null falls back to 0, which measures elapsed
            // time from the epoch.
            val elapsedTimeTextFormat =
                SimpleDateFormat("MMMM d, yyyy - h:mm a", locale).parse(lastLoggedInTime, ParsePosition(0))
            // elapsedTimeText takes three arguments in order: the elapsed time, then the two parts
            // returned by parseLastLoggedIn.
            String.format(
                elapsedTimeText,
                dateUtils.formatTimeAgo(
                    elapsedTimeTextFormat?.time ?: 0,
                    System.currentTimeMillis(),
                    timeUnitMap
                ),
                lastLoggedInRaw[0],
                lastLoggedInRaw[1]
            )
        } else {
            // Without the flag, lastLoggedInSession takes one argument: the two parsed parts
            // joined by a space.
            String.format(lastLoggedInSession, "${lastLoggedInRaw[0]} ${lastLoggedInRaw[1]}")
        }
    }

    suspend fun emitLogoutNavigation() {
        // Navigation to login on logout is skipped while the time-out flag is set.
        if (onTimeOutProvider.visible.value.not()) {
            navigationChannel.send(
                NavigationEvent.NavigateToFeature(
                    NavigationRoute.LoginRoute(
                        type = LoginNavigationType.OnLogout
                    )
                )
            )
        }
    }
}
