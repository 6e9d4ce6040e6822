/*
 * Runs the app launch: it shows the system splash, then watches a maintenance config stream and
 * either opens the maintenance screen or runs startup once. Startup feeds location results and
 * version-check states from LauncherViewModel into handlers. Each state maps to one outcome: a
 * popup, an in-app update, a geo check, onboarding, a loader screen, or the final handoff to the
 * start activity chosen by activitySelectionHandler. UpdateCallback and the retry-popup fragment
 * result route user choices back, and both can restart the flow through retryLaunch. The
 * startupRun flag is the only state shared across stream emissions.
 */
package com.velnedex.ballybet.ui.features.launcher

import app.util.startActivityWithBundle
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.velnedex.ballybet.R
import com.velnedex.ballybet.corecontract.configuration.offline.CoreOfflineFeatures
import com.velnedex.ballybet.features.devconfig.external.ExternalDevConfigActivity
import com.velnedex.ballybet.features.geolocation.config.GeoLocationFeatures
import com.velnedex.ballybet.features.geolocation_contract.models.GeoState
import com.velnedex.ballybet.features.maintenance.model.UnderMaintenanceData
import com.velnedex.ballybet.features.maintenance.view.UnderMaintenanceActivity
import com.velnedex.ballybet.features.utils.extensions.repeatOnLifecycleState
import com.velnedex.ballybet.shared.models.navigation.NavigationRoute
import com.velnedex.ballybet.shared.models.navigation.StateSelectorParentScreen
import com.velnedex.ballybet.ui.features.launcher.common.ActivitySelectionHandler
import com.velnedex.ballybet.ui.features.launcher.mvvm.vm.LauncherViewModel
import com.velnedex.ballybet.ui.features.launcher.popup.LauncherDialogPopupFragment
import com.velnedex.ballybet.ui.features.launcher.popup.LauncherDialogPopupType
import com.velnedex.ballybet.ui.features.launcher.retrypopup.RetryPopUpFragment
import com.velnedex.ballybet.ui.features.launcher.screen.LauncherScreen
import com.velnedex.ballybet.ui.features.launcher.screen.StateLoaderScreen
import com.velnedex.ballybet.ui.features.onboarding.OnBoardingGalroZaHandler
import com.velnedex.ballybet.ui.features.statechange.StateChangeHandler
import com.velnedex.compose.theme.BallyTheme
import app.core.offline.getCoreOfflineConfig
import app.features.isFeatureEnabled
import geolocation.geoLocationConfig
import config.GeoStateRepositoryImpl
import app.geo.GeoVerificationCheck
import app.geo2.LocationResult
import inappupdate.AppUpdateCallback
import app.update.AppUpdateController
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.launcher.HideOnAnimationEndListener as CircularRevealListener
import launcher.LauncherBaseActivity
import app.launcher.LauncherRetryListener
import app.launcher.InAppUpdateResultCallback as UpdateFlowResultCallback
import location.isLocationPermissionGranted
import logging.Logger
import logo.LogoProvider
import maintenance.FirebaseUnderMaintenanceConfigProvider
import retry.RetryLaunchable
import com.velnedex.ballybet.routing.Router
import shortcuts.ShortcutManagerWrapper
import install.referrer.TrackingStorage
import versioncheck.VersionCheckState
import preferences.VerticalTypeSource
import routeresult.RouteCheckResult

/**
 * Bundle key under which the built UnderMaintenanceData is passed to UnderMaintenanceActivity.
 */
private const val MAINTENANCE_DATA_KEY = "MAINTENANCE_DATA_KEY"

class LauncherActivity : LauncherBaseActivity(), RetryLaunchable {
    companion object {
        /**
         * Boolean intent extra read in showLaunchLoader; it defaults to false when absent.
         */
        private const val LAUNCHED_BY_STATE_SELECTOR = "LAUNCHED_BY_STATE_SELECTOR"
        /**
         * Fragment result key the retry popup reports on; it is registered in onCreate through
         * registerForRetryFragmentResult.
         */
        private const val RETRY_POP_UP_RESULT = "RETRY_POP_UP_RESULT"
    }

    @Inject
    lateinit var router: Router
    @Inject
    lateinit var geoVerificationStatusProvider: GeoVerificationCheck

    @Inject
    lateinit var googleInAppUpdateManager: AppUpdateController

    @Inject
    lateinit var shortcutManager: ShortcutManagerWrapper

    @Inject
    lateinit var geoStateStorageManager: GeoStateRepositoryImpl

    @Inject
    lateinit var trackingStorage: TrackingStorage

    @Inject
    lateinit var stateChangeHandler: StateChangeHandler

    @Inject
    lateinit var galroZaHandler: OnBoardingGalroZaHandler

    @Inject
    lateinit var verticalProvider: VerticalTypeSource

    @Inject
    lateinit var logoProvider: LogoProvider

    @Inject
    lateinit var activitySelectionHandler: ActivitySelectionHandler

    @Inject
    lateinit var maintenanceConfigProvider: FirebaseUnderMaintenanceConfigProvider

    val viewModel: LauncherViewModel by viewModels()

    /**
     * The update manager gets this in onCreate, and handlePopupState calls it directly when an
     * update state does not use the in-app flow.
     */
    private val callback = UpdateCallback(this)

    /**
     * Plain field, so a recreated activity starts at false again; within one instance it keeps
     * later non-maintenance emissions from registering observers and callbacks a second time.
     */
    private var startupRun = false

    /**
     * Turns update outcomes into launcher actions, holding the activity it was created with.
     */
    class UpdateCallback(private val launcherActivity: LauncherActivity) : AppUpdateCallback {

        override fun onDismissed(forced: Boolean) {
            // A dismissed forced update closes the launcher; a dismissed optional one restarts the
            // launch through retryLaunch.
            if (forced) launcherActivity.finish() else launcherActivity.retryLaunch()
        }

        override fun showCustomPopup(message: String?, url: String?, forced: Boolean) {
            message?.let { Logger.e("Falling back to show custom popup..... [ $it ]") }
            if (launcherActivity.isFinishing) return // activity is no longer valid, don't do anything!
            // Forced maps to the force-update popup type, otherwise the soft-update type; the url
            // is handed to the fragment unchanged.
            val type =
                if (forced)
                    LauncherDialogPopupType.TYPE_FORCE_UPDATE
                else
                    LauncherDialogPopupType.TYPE_SOFT_UPDATE
            val newFragment = LauncherDialogPopupFragment(type, url)
            newFragment.show(launcherActivity.supportFragmentManager, "launcher-dialog-popup")
        }

    }

    /**
     * Only Allowed counts as verified. A blocked check sends the user back through geo
     * verification.
     */
    private suspend fun isUserGeoVerified() : Boolean {
        val status = geoVerificationStatusProvider.check()
        return status == RouteCheckResult.Allowed
    }

    /**
     * Restarts the flow by fetching remote configs again; UpdateCallback calls this after an
     * optional update is dismissed.
     */
    override fun retryLaunch() {
        viewModel.fetchRemoteConfigs()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library requires this call before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        // Registered before any retry popup can be shown, so its result is not missed.
        supportFragmentManager.registerForRetryFragmentResult(this)

        // Set from a resource before the version check is handled, so the VersionChecked branch in
        // handlePopupState sees the flag.
        if (resources.getBoolean(R.bool.coreoffline_no_prompt_vertical_switching_enabled)) {
            sdk.setFeatureEnabled(
                sdk.getCoreOfflineConfig(),
                CoreOfflineFeatures.NO_PROMPT_VERTICAL_SWITCHING,
                true
            )
        }
        // Only non-release builds get the shortcut to the external dev config screen.
        if (!viewModel.appConfigurationProvider.isRelease()) {
            shortcutManager.setupDevShortcut(ExternalDevConfigActivity::class.java)
        }
        router.start()
        viewModel.init()
        viewModel.checkVersion(false)
        // The Activity Result API only accepts registration before the activity is started, so
        // this stays in onCreate. The launcher lets the update manager start Play's update flow,
        // and UpdateFlowResultCallback receives its result.
        val startForActivityResult = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            UpdateFlowResultCallback(this)
        )
        googleInAppUpdateManager.initialise(callback, startForActivityResult)

        // Collected while the lifecycle is at least CREATED. Every emission is checked, so
        // maintenance can still appear after startup has run.
        repeatOnLifecycleState(Lifecycle.State.CREATED) {
            maintenanceConfigProvider.observeUpdates().collect {
                val isMaintenanceEnabled = it.isUnderMaintenance
                if (isMaintenanceEnabled) {
                    val config = it.config

                    // Missing config fields stay null, except backgroundImgUrl, which becomes an
                    // empty string. A null colour string leaves statusBarColour null.
                    val maintenanceData = UnderMaintenanceData(
                        logoUrl = config?.logoUrl,
                        backgroundImgUrl = config?.backgroundImgUrl ?: "",
                        imageUrl = config?.imageUrl,
                        title = config?.title,
                        subtitle = config?.subtitle,
                        statusBarColour = config?.statusBarColour?.let { colorString ->
                            Color.parseColor(colorString)
                        }
                    )
                    // The launcher is not finished here. A later emission with maintenance off can
                    // still run startup if it has not run yet.
                    startActivityWithBundle(
                        bundleOf(MAINTENANCE_DATA_KEY to maintenanceData),
                        UnderMaintenanceActivity::class
                    )
                } else if (!startupRun) {
                    startupRun = true
                    runStartup()
                }
            }
        }
    }

    /**
     * Sets up the observers and callbacks that drive the rest of the launch; onCreate calls it at
     * most once per instance.
     */
    private fun runStartup() {
        // Success moves on to fetching the chosen state's config. Any other result sends the user
        // to geo verification with the flag set to true.
        viewModel.locationResult.observe(this) {
            if (it is LocationResult.Success) {
                viewModel.fetchRemoteConfigForChosenState()
            } else {
                featureNavigator.navigateToFeature(this, NavigationRoute.GeoVerificationRoute(true))
            }
        }

        // Collected only while STARTED, so popups and navigation are not triggered while the
        // launcher is stopped.
        repeatOnLifecycleState(Lifecycle.State.STARTED) {
            viewModel.versionCheckState.collect {
                handlePopupState(it)
            }
        }

        stateChangeHandler.registerStateChangeCallbacks()

        galroZaHandler.registerGalroZaCallbacks()
    }

    /**
     * Maps each version-check state to exactly one UI action, then may clear the view model's
     * checkingVersion flag.
     */
    private fun handlePopupState(state: VersionCheckState) {
        when (state) {
            is VersionCheckState.Error ->
                LauncherDialogPopupFragment(LauncherDialogPopupType.TYPE_MAINTENANCE, state.message)
                    .show(supportFragmentManager, "launcher-dialog-popup")

            is VersionCheckState.OsVersionNotSupported ->
                LauncherDialogPopupFragment(LauncherDialogPopupType.TYPE_UNSUPPORTED, null)
                    .show(supportFragmentManager, "launcher-dialog-popup")

            // The class says whether the update is forced; the flag says whether Play's in-app
            // update runs it or the custom popup does.
            is VersionCheckState.UpdateRequired ->
                if (state.inAppUpdate) googleInAppUpdateManager.attemptGoogleInAppUpdate(true, state.url)
                else callback.showCustomPopup(null, state.url, true)

            is VersionCheckState.OptionalUpdate ->
                if (state.inAppUpdate) googleInAppUpdateManager.attemptGoogleInAppUpdate(false, state.url)
                else callback.showCustomPopup(null, state.url, false)

            is VersionCheckState.VersionChecked -> {
                // A known state plus a chosen vertical (or no prompting) lets the launch go on
                val canContinue = geoStateStorageManager.getSelectedGeoState() != GeoState.NotSupported &&
                    (sdk.getCoreOfflineConfig().isFeatureEnabled(CoreOfflineFeatures.NO_PROMPT_VERTICAL_SWITCHING) ||
                        verticalProvider.getVertical() != null)
                // Example: the selected state is known, no-prompt switching is off and no vertical
                // is stored, so canContinue is false and the onboarding branch runs.
                if (canContinue) {
                    // Geo fencing that is on and not bypassed requires a location check first;
                    // otherwise the state config is fetched straight away.
                    if (sdk.geoLocationConfig().isFeatureEnabled(GeoLocationFeatures.GEO_FENCING) &&
                        !viewModel.geofencingStorageManager.isGeoFencingBypassed()
                    ) {
                        checkUserLocation()
                    } else {
                        viewModel.fetchRemoteConfigForChosenState()
                    }
                } else {
                    // The launcher finishes right after onboarding navigation is launched.
                    startMultiStateOnboardJourney()
                    finish()
                }
            }

            is VersionCheckState.Ready -> handleStateSpecificConfigSuccess()

            is VersionCheckState.ConfigReceived -> {
                // The config type id travels under "retry-pop-up-configuration"; the user's choice
                // comes back through the RETRY_POP_UP_RESULT listener.
                val fragment = RetryPopUpFragment()
                fragment.arguments = Bundle().apply {
                    putInt("retry-pop-up-configuration", state.configType.id)
                }
                fragment.show(supportFragmentManager, "retry-popup")
            }

            is VersionCheckState.Unavailable, is VersionCheckState.Checking -> showLaunchLoader()

            is VersionCheckState.Idle -> {}
        }
        // ConfigReceived leaves checkingVersion set while the retry popup is pending. A running
        // in-app update flow also keeps it set. Example: Idle with no update flow clears it.
        if (state !is VersionCheckState.ConfigReceived && !googleInAppUpdateManager.updateFlowStarted) {
            viewModel.checkingVersion = false
        }
    }

    /**
     * Both conditions must hold: the geo check must return Allowed and location permission must be
     * granted. Either failure goes to geo verification with true. The suspend check runs in
     * lifecycleScope, so it is cancelled if the activity is destroyed.
     */
    private fun checkUserLocation() {
        lifecycleScope.launch {
            if (isUserGeoVerified() && isLocationPermissionGranted(this@LauncherActivity)) {
                viewModel.startLocationVerification()
            } else {
                featureNavigator.navigateToFeature(this@LauncherActivity, NavigationRoute.GeoVerificationRoute(true))
            }
        }
    }

    /**
     * Without geo fencing the user picks a state on the state selector; with it the user is sent
     * to geo verification with false.
     */
    private fun startMultiStateOnboardJourney() {
        lifecycleScope.launch {
            if (!sdk.geoLocationConfig().isFeatureEnabled(GeoLocationFeatures.GEO_FENCING)) {
                featureNavigator.navigateToFeature(
                    this@LauncherActivity,
                    NavigationRoute.StateSelectionRoute(StateSelectorParentScreen.GEO_VERIFICATION)
                )
            } else {
                featureNavigator.navigateToFeature(this@LauncherActivity, NavigationRoute.GeoVerificationRoute(false))
            }
        }
    }

    /**
     * Starts the next activity and finishes before animating. The reveal still plays on the
     * content view while the launcher closes.
     */
    private fun handleStateSpecificConfigSuccess() {
        lifecycleScope.launch {
            startActivity(activitySelectionHandler.getStartIntent(this@LauncherActivity, intent))
            finish()
            // Close the launcher content with a circular reveal towards its centre
            val content = findViewById<ViewGroup>(android.R.id.content)
            val width = content.width
            val height = content.height
            // The radius shrinks from the longer side to zero around the centre. Example:
            // 1080×2340 content gives a centre of (540, 1170) and a start radius of 2340.
            val animator = ViewAnimationUtils.createCircularReveal(
                content,
                width / 2,
                height / 2,
                maxOf(width, height).toFloat(),
                0f
            )
            // Runs for 650 ms after a 20 ms delay at a constant rate. The listener receives the
            // content view to act on when the animation ends.
            animator.duration = 650L
            animator.startDelay = 20L
            animator.interpolator = LinearInterpolator()
            animator.addListener(CircularRevealListener(content))
            animator.start()
        }
    }

    private fun showLaunchLoader() {
        // Lets the window lay out beyond the screen decorations, so the loader can draw full
        // screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // A resource controls whether either screen shows its loader.
        val showLoader = resources.getBoolean(R.bool.launcher_loader_visible)
        setContent {
            BallyTheme {
                val launchedByStateSelector = intent.getBooleanExtra(LAUNCHED_BY_STATE_SELECTOR, false)
                val showSplashScreen = !sdk.getCoreOfflineConfig().isFeatureEnabled(CoreOfflineFeatures.SINGLE_STATE)

                // The state loader appears only when the state selector launched this activity and
                // SINGLE_STATE is off; every other case shows the plain launcher screen.
                if(launchedByStateSelector && showSplashScreen) {
                    StateLoaderScreen(
                        state = geoStateStorageManager.getSelectedGeoState(),
                        logoUrl = logoProvider.buildDefaultLogoUrl(),
                        isLoaderVisible = showLoader
                    )
                } else {
                    LauncherScreen(
                        logoUrl = logoProvider.buildDefaultLogoUrl(),
                        showLoaderRemove = showLoader
                    )
                }
            }
        }
    }

    /**
     * Replacing the stored intent means later reads, such as getStartIntent in
     * handleStateSpecificConfigSuccess and the extra check in showLaunchLoader, see the newest
     * intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    /**
     * Listens for the result of the retry pop-up while the activity is alive.
     */
    private fun FragmentManager.registerForRetryFragmentResult(activity: LauncherActivity) {
        // Passing the activity as the lifecycle owner ties delivery of the result to its
        // lifecycle.
        val listener = LauncherRetryListener(activity)
        setFragmentResultListener(RETRY_POP_UP_RESULT, activity, listener)
    }
}
