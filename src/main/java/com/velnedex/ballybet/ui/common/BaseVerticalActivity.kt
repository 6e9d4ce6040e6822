/*
 * A base activity for the vertical screens that joins a view model, a navigation host, a header
 * and a bottom-sheet menu, and turns the view model's effect flows into navigation, dialogs and
 * logout. onCreate calls initViews, then starts onboarding or loading, registers the session
 * reminder receiver, binds the view model and starts collectors that run only while resumed. init
 * adds further lifecycle-scoped observers and the header and overlay click handlers. onResume
 * repeats loading and location checks only when the app is not already in the foreground, and
 * onPause and onDestroy release the connection, scopes and receivers. The views are looked up
 * lazily, so the layout must be in place before any of them is first read.
 */
package com.velnedex.ballybet.ui.common

import account.features.accountFeatures
import analytics.LocationAnalyticsTracker
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.navigation.fragment.NavHostFragment
import app.features2.FeatureFlags.loadAppConfig
import bookies.BookiesHandleMessage
import app.navigation.BottomNavHandler
import bottomview.BottomViewRemoteConfigManager
import app.android.registerReceiverCompat
import com.velnedex.ballybet.R
import com.velnedex.ballybet.common.push.AdobeCampaignDependantInitializer
import com.velnedex.ballybet.config.AppFeatures
import com.velnedex.ballybet.core.ui.BaseActivity
import com.velnedex.ballybet.corecontract.configuration.CoreFeatures
import com.velnedex.ballybet.features.account.config.AccountFeatures
import com.velnedex.ballybet.features.geolocation.config.GeoLocationFeatures
import com.velnedex.ballybet.features.network.configuration.NetworkFeatures
import com.velnedex.ballybet.features.utils.extensions.repeatOnLifecycleState
import com.velnedex.ballybet.shared.models.navigation.NavigationRoute
import com.velnedex.ballybet.ui.features.main.view.common.NavHeaderView
import com.velnedex.ballybet.ui.features.main.view.common.NetworkNotificationView
import com.velnedex.ballybet.ui.features.main.view.soldavan.handlers.BottomSheetManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import links.DeepLinkHandler
import androidx.activity.result.contract.ActivityResultContracts
import app.features.getCoreConfig
import app.features.isFeatureEnabled
import geolocation.geoLocationConfig
import app.geolocation.GeoFencingStorage
import javax.inject.Inject
import location.LocationProvidersChangedReceiver
import logging.Logger
import logo.LogoProvider
import rating.popup.RatingPopupController
import network.NetworkChangeDetector
import location.isLocationPermissionGranted
import push.PushUrlGetter
import remoteconfig.RemoteConfigManager
import session.SessionTracker
import behavior.BehaviorTrackerHandler
import app.nav.LocationServiceResultListener
import app.nav.BottomSheetOpenClickListener
import app.nav.NavHeaderActionHandler
import app.nav.NavHeaderTracker
import events.SoldaVanEventHandler
import app.soldavan.SoldaVanConfigurationProvider
import app.common.model.AppConfigurationProvider

/**
 * onDestroy catches any Exception from unregistering the session reminder receiver and only logs
 * it, which these suppressions allow.
 */
@Suppress("SwallowedException", "TooGenericExceptionCaught")
abstract class BaseVerticalActivity : BaseActivity() {

    /**
     * Subclasses supply the view model; its sdk, manager provider and use case provider are
     * reached through it in nearly every method here.
     */
    abstract val viewModel: BaseVerticalViewModel

    @Inject
    lateinit var geoFencingStorageManager: GeoFencingStorage

    @Inject
    lateinit var analyticsTracker: LocationAnalyticsTracker

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    @Inject
    lateinit var soldaVanEventHandler: SoldaVanEventHandler

    @Inject
    lateinit var soldaVanConfigurationProvider: SoldaVanConfigurationProvider

    @Inject
    lateinit var appConfigurationProvider: AppConfigurationProvider

    /**
     * findViewById runs on first access, not at construction, so the header, menu and host lookups
     * depend on the layout already being set.
     */
    val toolbarView by lazy { findViewById<NavHeaderView>(R.id.header_common) }
    val navigationView by lazy { findViewById<BottomNavigationView>(R.id.nav_view) }
    /**
     * The cast is unchecked, so reading navController throws if the nav host fragment is missing
     * from the layout.
     */
    val navController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_interactive) as NavHostFragment).navController
    }

    @Inject
    lateinit var navigationDelegate: BottomNavHandler

    @Inject
    lateinit var sessionTracker: SessionTracker

    @Inject
    lateinit var behaviorTrackerHandler: BehaviorTrackerHandler

    @Inject
    lateinit var pushUrlHandler: PushUrlGetter

    @Inject
    lateinit var bottomViewRemoteConfigManager: BottomViewRemoteConfigManager

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    @Inject
    lateinit var adobeCampaignInitializer: AdobeCampaignDependantInitializer

    @Inject
    lateinit var networkMessageHandler: NetworkChangeDetector

    @Inject
    lateinit var navigationHandler: BookiesHandleMessage

    @Inject
    lateinit var logoProvider: LogoProvider

    @Inject
    lateinit var showRatingPopUpUseCase: RatingPopupController

    /**
     * Stays null until onResume first registers it with geo-fencing enabled; the null check makes
     * registration happen once, and onDestroy unregisters only a non-null receiver.
     */
    private var geolocationBroadcastReceiver: BroadcastReceiver? = null

    /**
     * Its appIsInForeground flag decides whether onResume reloads state and checks location.
     */
    private val appStateManager = AppStateManager

    private val notificationPresenter by lazy { NotificationPresenter(this) }

    @Inject
    lateinit var dialogHandler: DialogHandler

    @Inject
    lateinit var appInitConfigStorage: AppInitConfigStorage

    @Inject
    lateinit var sharedPreferencesRepository: SharedPreferencesRepository

    @Inject
    lateinit var sportSectionHandler: SportSectionHandler

    @Inject
    lateinit var accountUiSetter: AccountUiSetter

    @Inject
    lateinit var configurableBannerUrlProvider: ConfigurableBannerUrlProvider

    /**
     * Handles the session reminder broadcast registered in onCreate and unregistered in onDestroy.
     */
    private val dalnoRioBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // A missing intent or extra gives a play time of 0, and a missing URL stays null.
            val timePlayed = intent?.getLongExtra("TOTAL_PLAY_TIME", 0L) ?: 0L
            val acknowledgmentUrl = intent?.getStringExtra("ACKNOWLEDGE_URL")
            val sdk = viewModel.sdk
            // The flag is read on each broadcast, so the receiver stays registered even when the
            // reminder is off and simply does nothing.
            if (sdk.getCoreConfig().isFeatureEnabled(CoreFeatures.NATIVE_SESSION_REMINDER)) {
                viewModel.verticalManagerProvider.dalnoRioManager.onDalnoRioTriggered(
                    timePlayed,
                    context,
                    acknowledgmentUrl
                )
            }
        }
    }

    internal val networkNotificationView by lazy { findViewById<NetworkNotificationView>(R.id.view_network_notification) }
    private val bottomSheetView by lazy { findViewById<ComposeView>(R.id.bottomSheetView) }
    private val fullGreyedOutContent by lazy { findViewById<View>(R.id.fullGreyedOutContent) }

    /**
     * Building this forces navController and toolbarView, so it must first be used after the
     * layout exists, as init does.
     */
    private val headerNavigationDelegate by lazy {
        NavHeaderTracker(
            navController,
            toolbarView,
            featureNavigator,
            behaviorTrackerHandler
        )
    }

    /**
     * The first callback shows the grey overlay and, with SESSION_TIMER on, starts the session
     * timer; the second hides it and stops the timer; slide changes go to onMenuSlide. The flag is
     * read on each call, not cached.
     */
    val bottomSheetManager by lazy {
        BottomSheetManager(
            bottomSheetView,
            {
                fullGreyedOutContent.visibility = View.VISIBLE
                with(viewModel) {
                    if (sdk.loadAppConfig().isFeatureEnabled(AppFeatures.SESSION_TIMER)) {
                        startSessionTimer()
                    }
                }
            },
            {
                fullGreyedOutContent.visibility = View.GONE
                with(viewModel) {
                    if (sdk.loadAppConfig().isFeatureEnabled(AppFeatures.SESSION_TIMER)) {
                        stopSessionTimer()
                    }
                }
            },
            this::onMenuSlide
        )
    }

    /**
     * Registering in the initializer meets the rule that result callers are registered before the
     * activity is started; results go to LocationServiceResultListener.
     */
    init {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LocationServiceResultListener(this))
    }

    private fun onMenuSlide(slideOffset: Float) {
        // The sheet's slide offset drives the overlay's opacity directly, so an offset of 0.5
        // leaves it half transparent.
        fullGreyedOutContent.alpha = slideOffset
    }

    protected abstract fun initViews()

    abstract fun initListeners()

    /**
     * Order matters: views first, then the loading decision, then the receiver, then the view
     * model channels, then the resumed-only collectors.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViews()

        with(viewModel) {
            // Onboarding runs only when it is incomplete and ON_BOARDING is on; if the flag is
            // off, loading starts even with onboarding incomplete.
            if (!verticalManagerProvider.onBoardingManager.isOnBoardingComplete() &&
                sdk.loadAppConfig().isFeatureEnabled(AppFeatures.ON_BOARDING)
            ) {
                checkOnBoardingCompleted()
            } else {
                // Setting loading here makes the first onResume skip a second clearPendingState.
                loading = true
                clearPendingState()
            }
        }

        registerReceiverCompat(
            dalnoRioBroadcastReceiver,
            IntentFilter("ACTION_SHOW_SESSION_REMINDER_POPUP"),
            false
        )

        // Binds once; the consumed channels allow one collector each.
        bindViewModel(viewModel)

        // Collection is cancelled on pause and restarted on each resume, so these effects are only
        // acted on while the activity is in front.
        repeatOnLifecycleState(Lifecycle.State.RESUMED) {
            viewModel.sdk.uiBlockingEffects.collect {
                when (it) {
                    is BlockedPausedUiEvent.HandleBlockedPauseNextAction -> {
                        // handleLogout suspends, so later blocking effects wait until the logout
                        // call returns.
                        handleLogout()
                    }

                    is BlockedPausedUiEvent.ShowBlockedPausedMessage ->
                        handleBlockingReason(it.blockedReason, it.isTestUser)

                    is BlockedPausedUiEvent.ShowDialog ->
                        dialogHandler.showDialog(it.dialogConfig, this@BaseVerticalActivity)

                    is BlockedPausedUiEvent.ClearFragmentResult -> {
                        supportFragmentManager.clearFragmentResult(it.result)
                    }

                    is BlockedPausedUiEvent.ShowCustomErrorMessage -> {
                        notificationPresenter.showCustomError(
                            BlockedResponse(it.message)
                        )
                    }

                    is BlockedPausedUiEvent.ShowImmediateGeoBlockingDialog -> {
                        // Geo blocking resets the stored app config and the chosen filter before
                        // the sport section opens the geo-blocking flow.
                        appInitConfigStorage.resetAppConfig()
                        sharedPreferencesRepository.clearChosenFilterIndex()
                        sportSectionHandler.navigateOnGeoBlockingFlow(true)
                    }
                }
            }
        }
        // Location effects from the geo-fencing manager, collected only while resumed.
        repeatOnLifecycleState(Lifecycle.State.RESUMED) {
            viewModel.verticalManagerProvider.geoFencingTranslationManager.uiEffects.collect { uiEvent ->
                when (uiEvent) {
                    is GeoFencingEffect.VenueLocationIsClear -> {
                        with(viewModel) {
                            // Any pending end of session is handled before navigating onward with
                            // the country code and geo data.
                            verticalManagerProvider.endSessionResultHandler.handleEndSessionIfNeeded()
                            navigateOnLocationClearFlow(uiEvent.geoCountryCode, uiEvent.legacyGeoDataJson)
                        }
                    }

                    GeoFencingEffect.ShowLocationPermissionScreen -> {
                        openLocationPermissionScreen()
                    }

                    is GeoFencingEffect.HandleBlockedLocation -> {}
                }
            }
        }
        // Navigation commands from the SDK, applied to this activity's nav controller.
        repeatOnLifecycleState(Lifecycle.State.RESUMED) {
            viewModel.sdk.navigationUiEffects.collect { event ->
                when (event) {
                    is NavigationUiEffect.OnBackPress -> onBackPressedDispatcher.onBackPressed()
                    is NavigationUiEffect.OnRecentLogin -> accountUiSetter.onRecentLogin.call(
                        UXString(event.name)
                    )

                    is NavigationUiEffect.SelectMenuItem ->
                        selectBottomNavItem(event.menuId, event.graphId)

                    is NavigationUiEffect.NavigateDown -> {
                        // An effect without a destination id is ignored.
                        if (event.id != null) {
                            navController.navigate(event.id, event.args, event.options)
                        }
                    }

                    is NavigationUiEffect.RemoveTopOrReset -> {
                        // popBackStack returns false when nothing can be popped; the stack is then
                        // cleared up to and including the start destination and the start
                        // destination is opened again, leaving one entry.
                        if (!navController.popBackStack()) {
                            navController.popBackStack(navController.graph.startDestinationId, true)
                            navController.navigate(navController.graph.startDestinationId, null)
                        }
                    }

                    is NavigationUiEffect.ExecuteDeeplink ->
                        handleDeeplink(event.deeplink)
                }
            }
        }
        // Chat connection effects: an error dialog, or the help centre page.
        repeatOnLifecycleState(Lifecycle.State.RESUMED) {
            viewModel.sdk.xmppUiEffects.collect { event ->
                when (event) {
                    is XmppUiEvent.ShowErrorDialog -> {
                        notificationPresenter.showCustomError(
                            message = UXString(resourceId = event.messageId),
                        )
                    }

                    XmppUiEvent.OpenZendesk -> {
                        // The help centre (Zendesk) opens in a web view; the navigator asks for a
                        // login first when the page needs one.
                        featureNavigator.navigateToWebView(
                            this@BaseVerticalActivity,
                            viewModel.helpUrlProvider.helpUrl(),
                            true
                        )
                    }
                }
            }
        }
    }

    /**
     * The header state and the whole Compose content of the bottom sheet are replaced on each
     * call.
     */
    internal fun setVerticalUiState(uiState: LoginUiState, title: String?, subtitle: String?, isComboEnabled: Boolean) {
        toolbarView.setHeaderState(uiState.headerState)
        bottomSheetView.setContent {
            VerticalUiStateContent(this@BaseVerticalActivity, uiState, title, subtitle, isComboEnabled)
        }
    }

    @Suppress("LongMethod")
    fun init() {
        with(viewModel) {

            // The bot protection handler observes fingerprint failures only when
            // ADVANCED_BOT_PROTECTION is on in the network feature set.
            if (sdk.getFeatureSet("network").isFeatureEnabled(NetworkFeatures.ADVANCED_BOT_PROTECTION)) {
                verticalUseCaseProvider.botProtectionHandler.observe(verticalManagerProvider.networkRepository.fingerPrintFailedEvent)
            }
            checkToDisplayCookieConsentPopup()
            observeSessionRewardsData()
            observeLoggedInStatus()
            observeEvents()
            observeDeepLink()
            observeMfeActions()
            observeMfeNavigation()

            // The last-login observer is started only with SHOW_LAST_LOGIN_TOAST on.
            if (sdk.accountFeatures.isFeatureEnabled(AccountFeatures.SHOW_LAST_LOGIN_TOAST)) {
                observeLastLoggedInEvent()
            }
        }

        // CREATED collectors keep running while stopped, STARTED ones pause in the background, and
        // RESUMED ones run only while in front.
        repeatOnLifecycleState(Lifecycle.State.CREATED, UiStateCollectLambda(this))
        repeatOnLifecycleState(Lifecycle.State.CREATED) { observeNavigateToRatingPopUp() }
        repeatOnLifecycleState(Lifecycle.State.RESUMED, NetworkStateLaunchLambda(this))
        repeatOnLifecycleState(Lifecycle.State.STARTED) { observeBannerClick() }
        repeatOnLifecycleState(Lifecycle.State.STARTED) { UnifiedMfeEventsObserver(this@BaseVerticalActivity).observe() }

        repeatOnLifecycleState(Lifecycle.State.CREATED, TimeoutCollectLambda(this))

        repeatOnLifecycleState(Lifecycle.State.CREATED, ReservedLogoutLaunchLambda(this))

        // A click on the grey overlay goes to BottomSheetOpenClickListener.
        fullGreyedOutContent.setOnClickListener(BottomSheetOpenClickListener(this))
        with(headerNavigationDelegate) {
            val onNavActionClickListener = NavHeaderActionHandler(
                this,
                this@BaseVerticalActivity
            ) {
                // The sheet is shown first and then set half expanded, which opens the menu
                // halfway from the header action.
                bottomSheetManager.displayBottomSheet()
                bottomSheetManager.bottomSheetBehavior.state =
                    BottomSheetBehavior.STATE_HALF_EXPANDED
            }
            headerView.setOnActionClickListener(onNavActionClickListener)
            // The header's dev gear shows outside release builds, as the launcher's dev shortcut does.
            headerView.bind(featureNavigator, !appConfigurationProvider.isRelease())
        }
    }

    /**
     * Subclasses decide how a deep link string from a navigation effect is opened.
     */
    abstract fun handleDeeplink(deeplink: String)

    /**
     * Shows the vertical's logo in the header and gives the navigation host its graph; the graph's
     * start destination opens at once.
     */
    fun setupToolbar(logoId: Int, graphId: Int) {
        // Replaces the logo image inside the header view.
        toolbarView.findViewById<ImageView>(R.id.nav_header_logo).setImageResource(logoId)
        // Setting the graph opens its start destination at once.
        navController.setGraph(graphId)
    }

    /**
     * Opens the link the activity was started with (a deep link handed on by the launcher), if any.
     */
    fun processIntent() {
        // Nothing happens when the activity has no intent or the intent has no data.
        intent?.dataString?.let { deepLinkHandler.execute(it) }
    }

    override fun onPause() {
        super.onPause()
        // Cleanup runs only when the activity is finishing, not on every pause.
        if (isFinishing) {
            with(viewModel) {
                // The retry job is cancelled before the connection is closed, so no pending
                // reconnect can reopen it.
                verticalManagerProvider.xmppManager.disconnect()
                // The init scope is nullable and is cancelled only when present.
                verticalManagerProvider.geoFencingTranslationManager.initScope?.cancel()
                checkTimeOutProvider()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs only when the app state says it is not yet in the foreground.
        if (!appStateManager.appIsInForeground) {
            with(viewModel) {
                // The loading flag stops a second clearPendingState while a load is running; after
                // onCreate it is already true.
                if (!loading && verticalManagerProvider.onBoardingManager.isOnBoardingComplete()) {
                    loading = true
                    clearPendingState()
                }
                checkIfDeepLinksAreObservedAndObserveMemberData()
                if (sdk.geoLocationConfig().isFeatureEnabled(GeoLocationFeatures.GEO_FENCING)) {
                    // The permission screen opens only when permission is missing and may not be
                    // asked again; otherwise location is verified, even when permission is missing
                    // but can still be requested.
                    if (!isLocationPermissionGranted(this@BaseVerticalActivity) &&
                        !geoFencingStorageManager.canRequestPermission()
                    ) {
                        openLocationPermissionScreen()
                    } else {
                        verifyLocation()
                    }

                    // The receiver instance is created and registered once and stays registered
                    // until destroy. Its callback re-runs verifyLocation whenever the location
                    // providers change.
                    if (geolocationBroadcastReceiver == null) {
                        geolocationBroadcastReceiver = LocationProvidersChangedReceiver { verifyLocation() }
                        // Both provider-change actions go to one filter, so either broadcast
                        // re-runs verifyLocation.
                        val filter = IntentFilter("android.location.PROVIDERS_CHANGED").apply {
                            addAction("android.intent.action.PROVIDER_CHANGED")
                        }
                        geolocationBroadcastReceiver?.let { receiver ->
                            this@BaseVerticalActivity.registerReceiverCompat(
                                receiver,
                                filter,
                                false
                            )
                        }
                    }
                }
            }
        }
    }

    internal fun openLocationPermissionScreen() {
        // Stored verification is marked failed with no data before the verification screen opens.
        viewModel.verticalManagerProvider.geoFencingStorage.saveVerification(false, null)
        // The route sends the member back to main once verification completes.
        featureNavigator.navigateToFeature(
            this,
            NavigationRoute.GeoVerificationRoute(
                routeToMainUponCompletion = true
            ),
        )
    }

    /**
     * Logs the member out; the logged-in status and logout event observers then refresh the screen
     * and open the login screen.
     */
    private suspend fun handleLogout() {
        viewModel.verticalUseCaseProvider.logoutUseCase.execute()
    }

    /**
     * Shows why the account is blocked or paused: the server's reason, or a general text when there
     * is none; test users get their own text.
     */
    private fun handleBlockingReason(blockedReason: String?, isTestUser: Boolean) {
        // A test user always gets the test text, even with a reason. For example, a null or blank
        // reason for a normal user gives the general text, and "Limit reached" is shown as given.
        val message = when {
            isTestUser -> getString(R.string.account_blocked_test_user)
            blockedReason.isNullOrBlank() -> getString(R.string.account_blocked_or_paused)
            else -> blockedReason
        }
        notificationPresenter.showCustomError(BlockedResponse(message))
    }

    /**
     * The view model's only pending-location signal comes from verifyLocation, when the device lies
     * outside every jurisdiction; location verification is opened for it.
     */
    internal fun onGeolocationPending() {
        openLocationPermissionScreen()
    }

    /**
     * Registers the view model as a lifecycle observer (it stops and releases the session reminder
     * with the activity) and collects its one-shot channels for the life of the activity. The
     * channels are read with consumeAsFlow, which allows one collector each, so this runs once, from
     * onCreate.
     */
    private fun bindViewModel(viewModel: BaseVerticalViewModel) {
        // As a lifecycle observer, the view model receives the activity's lifecycle events until
        // destroy.
        lifecycle.addObserver(viewModel)
        lifecycleScope.launch { observeGeneralUiEffects() }
        lifecycleScope.launch { observeNavigationUiEffects() }
        lifecycleScope.launch { observeGeolocationUiEffects() }
        lifecycleScope.launch { XmppUiEffectsObserver(this@BaseVerticalActivity).observe() }
    }

    override fun onDestroy() {
        // The navigation delegate listens to destination changes; it is removed before the
        // activity is destroyed.
        navigationDelegate.navController.removeOnDestinationChangedListener(navigationDelegate)

        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; that case is logged and destroy goes on.
            unregisterReceiver(dalnoRioBroadcastReceiver)
        } catch (e: Exception) {
            Logger.e(
                "dalnoRioBroadcastReceiver is not registered!"
            )
        }
        // The geolocation receiver is unregistered only if onResume created it.
        geolocationBroadcastReceiver?.let { unregisterReceiver(it) }
        super.onDestroy()
    }

    override fun onAppResumed() {
        with(viewModel) {
            // Keeps the session alive each time the app comes back to the front.
            keepAlive()
        }
    }

    private fun selectBottomNavItem(selectedMenuId: Int, destinationId: Int) {
        // The menu selection is set before the graph is swapped, so the bar shows the new item.
        navigationView.selectedItemId = selectedMenuId
        val navController = this.navController
        // The id passed here is a graph resource inflated as a new graph; setting it discards the
        // current back stack and opens the new graph's start destination.
        navController.setGraph(navController.navInflater.inflate(destinationId), null)
        // The bottom bar is then adjusted from the SDK's app config.
        bottomViewRemoteConfigManager.processBottomView(
            sdk.loadAppConfig(),
            navigationView
        )
    }
}
