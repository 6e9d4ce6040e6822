/*
 * Runs the location-sharing onboarding screen: it draws a Compose share-location screen from
 * configuration data and reacts to the geofencing state exposed by the view model. The view model
 * is attached as a lifecycle observer. Its uiState is collected while the activity is started, and
 * its one-shot events only while resumed. A permission-request state branches into opening app
 * settings, asking the user to turn on device location, launching the runtime permission request,
 * or starting verification. Permission outcomes come back through onPermissionResult and feed into
 * the view model again.
 */
package com.velnedex.ballybet.features.geolocation.presentation.view

import android.Manifest
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import app.common.model.AppConfigurationProvider
import app.geolocation2.GeoVerificationActivityBase
import app.nav.LocationServiceResultListener
import com.velnedex.ballybet.R
import com.velnedex.ballybet.core.ui.geofencing.GeoFencingPopupFragment
import com.velnedex.ballybet.corecontract.configuration.offline.CoreOfflineFeatures
import com.velnedex.ballybet.features.geolocation.presentation.view.component.ShareLocationScreen
import com.velnedex.ballybet.features.geolocation.presentation.viewmodel.GeoVerificationViewModel
import com.velnedex.ballybet.features.utils.extensions.repeatOnLifecycleState
import com.velnedex.ballybet.shared.models.navigation.NavigationRoute
import com.velnedex.ballybet.shared.models.navigation.StateSelectorParentScreen
import com.velnedex.compose.theme.BallyTheme
import sdk.Sdk
import app.features.isFeatureEnabled
import app.config2.OnBoardingActionScreenData
import geofencing.GeoVerificationEffect
import app.selritra.GeofencingState
import app.selritra.ShareLocationOutput
import geo.GeoStateRepository
import utils.IntentUtils
import javax.inject.Inject
import locationrequest.LocationRequestProvider
import app.geo2.LocationResult
import location.permission.FlagCheck
import location.permission.LocationSettingsReceiver
import navigation.FeatureNavigator
import app.core.offline.getCoreOfflineConfig
import app.request.PermissionManager
import app.request.RequestOutcome
import app.util.PermissionUtils
import app.geofencing.GeofencingViewData

class GeoVerificationActivity : GeoVerificationActivityBase() {

    /**
     * viewModels() creates the view model lazily, scoped to this activity. The same instance is
     * used as lifecycle observer, as the source of both collectors and as viewModelInputs for the
     * Compose screen.
     */
    private val viewModel: GeoVerificationViewModel by viewModels()

    @Inject
    lateinit var appConfigProvider: AppConfigurationProvider

    @Inject
    lateinit var sdk: Sdk

    @Inject
    lateinit var intentUtilsImpl: IntentUtils

    @Inject
    lateinit var geoStateStorageManagerImpl: GeoStateRepository

    @Inject
    lateinit var featureNavigator: FeatureNavigator

    @Inject
    lateinit var locationRequestProvider: LocationRequestProvider

    @Inject
    lateinit var notificationPermissionManager: PermissionManager

    /**
     * Read once on first access and then cached. It may be null; every branch that depends on it
     * then skips updating the view or falls back to an empty failure text.
     */
    private val geolocationConfiguration by lazy {
        viewModel.appConfigurationManager.getBadgeState()
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. The result of the system location-settings dialog goes to
     * LocationServiceResultListener, not back into this class.
     */
    private val locationSettingsLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            LocationServiceResultListener(this)
        )

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        // Entry animation: this screen slides in from the bottom while the previous one stays put.
        // onPause plays the reverse when finishing.
        overridePendingTransition(
            R.anim.slide_in_from_bottom,
            R.anim.do_nothing,
        )

        // If the configuration or its canRequestPermissions data is null, no content is set here
        // until a later Idle state or permission outcome supplies some.
        geolocationConfiguration?.canRequestPermissions?.let {
            updateView(
                onBoardingActionScreenData = it
            )
        }

        enableGeofencing(
            viewModel = viewModel,
        )

        // Collection is cancelled below STARTED and restarted on return, so handleUiState can see
        // the latest state again after a stop and start.
        repeatOnLifecycleState(
            state = Lifecycle.State.STARTED
        ) {
            viewModel.uiState.collect { uiState ->
                handleUiState(
                    uiState = uiState
                )
            }
        }

        // Events are collected only while RESUMED, a narrower window than uiState. Only Navigate
        // is acted on; it reads the stored geo state's abbreviation at the moment the event
        // arrives.
        repeatOnLifecycleState(
            state = Lifecycle.State.RESUMED
        ) {
            viewModel.events.collect {
                if (it is GeoVerificationEffect.Navigate) {
                    featureNavigator.navigateToFeature(
                        context = this@GeoVerificationActivity,
                        type = NavigationRoute.OnBoardingGalroZaRoute(
                            stateNameAbbreviation = geoStateStorageManagerImpl.getSelectedGeoState()
                                .abbreviation
                        )
                    )
                }
            }
        }

        // Runs on every onCreate, including when the activity is recreated.
        notificationPermissionManager.requestNotificationPermission()
    }

    /**
     * Binds the view model to this activity's lifecycle: on create it installs the geofencing
     * result listener (and clears the verification when geofencing is off), on destroy it stops the
     * pending location request.
     */
    private fun enableGeofencing(viewModel: GeoVerificationViewModel) {
        lifecycle.addObserver(viewModel)
    }

    /**
     * Idle redraws the initial screen, while Granted and Pending deliberately do nothing.
     */
    private fun handleUiState(uiState: GeofencingState) {
        when (uiState) {
            is GeofencingState.Idle -> {
                geolocationConfiguration?.canRequestPermissions?.let {
                    updateView(
                        onBoardingActionScreenData = it
                    )
                }
            }

            is GeofencingState.GeofencingRequestPermissionState -> {
                // On denial the app settings screen opens instead of a prompt. The state is then
                // reset with a null result so the denied state is not handled again.
                if (uiState.isPermissionDenied) {
                    intentUtilsImpl.openAppSettings()
                    viewModel.resetState(
                        result = null
                    )
                } else {
                    // Device location is off: the receiver refreshes the state when the callback
                    // reports true. Otherwise it shows a popup that has neither a button nor a
                    // dismiss action.
                    if (!FlagCheck.isLocationEnabled(context = this)) { // check if location is disabled
                        LocationSettingsReceiver {
                            if (it) {
                                viewModel.refreshState()
                            } else {
                                GeoFencingPopupFragment(
                                    popupData = GeofencingViewData(
                                        title = getString(R.string.errorRequiredTextTitle),
                                        image = null,
                                        reason = getString(R.string.no_coverageErrorHeadline),
                                        button = null
                                    ),
                                    dismissAction = null
                                ).show(
                                    supportFragmentManager,
                                    "geo-comply-popup"
                                )
                            }
                        }.let {
                            it.requestLocationSettings(
                                activity = this@GeoVerificationActivity,
                                launcher = locationSettingsLauncher,
                                locationRequest = locationRequestProvider.provideLocationRequest()
                            )
                        }
                        // This reset runs right after the settings request is issued, not after
                        // its result, so the permission state is cleared while the system dialog
                        // may still be open.
                        viewModel.resetState(null)
                    } else { // check if we have permission
                        // Location is on: if fine location is already granted, verification starts
                        // at once. Otherwise fine and coarse are requested together through the
                        // base class launcher, and the answer arrives in onPermissionResult.
                        if (
                            PermissionUtils.hasPermission(
                                context = this,
                                permission = Manifest.permission.ACCESS_FINE_LOCATION
                            )
                        ) {
                            viewModel.startLocationVerification()
                        } else {
                            permissionLauncher.launch(
                                arrayOf(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                )
                            )
                        }
                    }
                }
            }

            is GeofencingState.GeofencingResultState -> {
                val result = uiState.result
                // Empty when the configuration or its popup text is null, so the failure popup's
                // reason can be blank.
                val failureText = geolocationConfiguration?.locationPopupConfig?.failureText.orEmpty()

                when (result) {
                    is LocationResult.Success -> {
                        // Order of checks: the ROUTE_TO_MAIN_UPON_COMPLETION extra (default false)
                        // wins first. Next, an enabled SINGLE_STATE offline feature lets the view
                        // model choose the state. Otherwise the activity navigates to state
                        // selection and finishes. Example: with the extra absent and the feature
                        // enabled, chooseState runs and the activity stays open.
                        if (intent.getBooleanExtra("ROUTE_TO_MAIN_UPON_COMPLETION", false)) {
                            finish()
                        } else if (isFeatureEnabled(sdk.getCoreOfflineConfig(), CoreOfflineFeatures.SINGLE_STATE)) {
                            viewModel.chooseState()
                        } else {
                            featureNavigator.navigateToFeature(
                                context = this,
                                type = NavigationRoute.StateSelectionRoute(
                                    initialStateSelectorParentScreen = StateSelectorParentScreen.GEO_VERIFICATION
                                )
                            )
                            finish()
                        }
                    }
                    is LocationResult.Idle, is LocationResult.Failure -> {
                        // Idle and Failure share one retry popup, and dismissing it refreshes the
                        // state. Every popup in this class uses the same tag, and nothing checks
                        // for an existing one, so repeated states can stack popups.
                        GeoFencingPopupFragment(
                            popupData = GeofencingViewData(
                                title = getString(R.string.errorTitle),
                                image = null,
                                reason = failureText,
                                button = getString(R.string.commonErrorRetry)
                            ),
                            dismissAction = {
                                viewModel.refreshState()
                            }
                        ).show(
                            supportFragmentManager,
                            "geo-comply-popup"
                        )
                    }
                }
            }

            is GeofencingState.Granted -> {
            }

            is GeofencingState.Pending -> {
            }

        }
    }

    /**
     * Each call replaces the whole Compose content. Calling it with canRequestPermissions or
     * needsSettingsAccess data swaps which screen is shown.
     */
    private fun updateView(onBoardingActionScreenData: OnBoardingActionScreenData) {
        setContent {
            BallyTheme {
                ShareLocationScreen(
                    data = ShareLocationOutput(
                        screenData = viewModel.provideGeolocationViewData(
                            data = onBoardingActionScreenData
                        ),
                        isReleaseBuild = appConfigProvider.isRelease()
                    ),
                    viewModelInputs = viewModel
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The exit animation applies only when finishing, not when another activity merely covers
        // this one.
        if (isFinishing) {
            overridePendingTransition(
                R.anim.do_nothing,
                R.anim.slide_out_to_bottom
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The permission is checked on every resume, so a permission granted in app settings is
        // picked up when the user returns.
        val hasPermission = PermissionUtils.hasPermission(
            context = this,
            permission = Manifest.permission.ACCESS_FINE_LOCATION
        )
        viewModel.handleResumeState(hasPermission = hasPermission)
    }

    override fun onPermissionResult(effect: RequestOutcome)  {
        // The outcome reaches resetState before branching, for every outcome, including those that
        // fall into the empty else branch.
        viewModel.resetState(effect)
        when (effect) {
            is RequestOutcome.Success -> {
                viewModel.startLocationVerification()
            }

            is RequestOutcome.Pending -> {
                // Pending and Failure both switch to the needsSettingsAccess screen. Nothing
                // changes if the configuration or that field is null.
                geolocationConfiguration?.let { geolocationConfiguration ->
                    geolocationConfiguration.needsSettingsAccess?.let {
                        updateView(
                            onBoardingActionScreenData = it
                        )
                    }
                }
            }

            is RequestOutcome.Failure -> {
                geolocationConfiguration?.let { geolocationConfiguration ->
                    geolocationConfiguration.needsSettingsAccess?.let {
                        updateView(
                            onBoardingActionScreenData = it
                        )
                    }
                }
            }

            is RequestOutcome.Cancelled -> {
                // Cancelled shows an informational popup with no button and no dismiss action.
                GeoFencingPopupFragment(
                    popupData = GeofencingViewData(
                        title = getString(R.string.login_activity_geoGeolocation_alert_title),
                        image = null,
                        reason = getString(R.string.no_coverageErrorHeadline),
                        button = null
                    ),
                    dismissAction = null
                ).show(
                    supportFragmentManager,
                    "geo-comply-popup"
                )
            }

            else -> {}
        }
    }
}
