/*
 * A view model for a geolocation verification screen keeps three streams: the screen state
 * (uiState), the last permission-request outcome (resultState) and one-shot effects (events). When
 * the lifecycle owner is created, it routes the geofencing checker's results into uiState. If the
 * GEO_FENCING feature reports disabled at that point, it also clears verification.
 * startLocationVerification sets Granted, fetches device coordinates and passes them with the
 * built link groups to the checker, whose listener later supplies the result state. The listener
 * must therefore be set by onCreate before a verification is started. resetState and refreshState
 * move the screen back to Pending or to a permission state, and chooseState either stores and
 * publishes a geo state or asks the screen to navigate.
 */
package com.velnedex.ballybet.features.geolocation.presentation.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.config.ConfigRepository
import app.common.model.AppConfigurationProvider
import app.common.model.RemoteFeatureConfigurationProvider
import app.environment.EnvironmentProvider
import geolocation.geoLocationConfig
import app.features.isFeatureEnabled
import app.geolocation.GeoFencingChecker
import geofencing.GeoVerificationEffect
import app.selritra.GeofencingState
import config.GeoStateRepositoryImpl
import config.LinkGroupsMapper
import geoverification.GeoVerificationActions
import help.HelpUrlProvider
import logo.LogoProvider
import app.request.RequestOutcome
import sdk.Sdk
import app.config2.StateInfo
import app.config2.OnBoardingActionScreenData
import app.selritra.GeolocationViewData
import com.velnedex.ballybet.shared.contracts.main.logoprovider.ProductLogoColor
import urlutils.UrlUtils

import com.velnedex.ballybet.features.geolocation.config.GeoLocationFeatures
import com.velnedex.ballybet.features.geolocation.geofencing.DeviceGPSCoordinatesProvider
import com.velnedex.ballybet.features.geolocation.jurisdiction.StateChangeObservable
import com.velnedex.ballybet.features.geolocation_contract.models.GeoState

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * It must be added as an observer to a lifecycle for onCreate and onDestroy to run;
 * GeoVerificationActions is served by refreshState and enableGeofencing.
 */
class GeoVerificationViewModel(
    private val sdk: Sdk,
    val appConfigurationManager: ConfigRepository,
    private val configurationProvider: AppConfigurationProvider,
    private val geofencingManager: GeoFencingChecker,
    private val urlUtilsImpl: UrlUtils,
    private val deviceGPSCoordinatesProvider: DeviceGPSCoordinatesProvider,
    private val stateChangeObservable: StateChangeObservable,
    private val geoStateStorageManager: GeoStateRepositoryImpl,
    private val countryCoordinatesProvider: LinkGroupsMapper,
    private val remoteFeatureConfigurationProvider: RemoteFeatureConfigurationProvider,
    private val logoProvider: LogoProvider,
    private val helpUrlProvider: HelpUrlProvider,
    private val environmentProvider: EnvironmentProvider
) : ViewModel(), DefaultLifecycleObserver, GeoVerificationActions {

    /**
     * It stays null until resetState receives a non-null outcome; handleResumeState and
     * refreshState only ask whether it is Pending.
     */
    val resultState = MutableStateFlow<RequestOutcome?>(null)
    /**
     * With no replay or buffer, an effect emitted while nothing collects is lost, and emit
     * suspends until the current collectors take it.
     */
    val events = MutableSharedFlow<GeoVerificationEffect>()

    internal val uiState: MutableStateFlow<GeofencingState> = MutableStateFlow(GeofencingState.Pending)
    /**
     * The profile is read once, on first access, so later changes to its states are not seen; an
     * empty list makes every firstOrNull below null.
     */
    val stateList: List<StateInfo> by lazy { appConfigurationManager.getUserProfile().states }

    /**
     * Returns null for a null logo; otherwise the path, resolved on the environment's base URL as
     * the geofence popup's icon is, with the environment name added.
     */
    fun buildUrl(logo: String?): String? {
        return logo?.let {
            val environmentSystem = environmentProvider.environmentName
            val url = urlUtilsImpl.toAbsoluteUrl(it, environmentProvider.getActiveEnvironment().baseUrl).toString()
            urlUtilsImpl.appendEnvironment(url, environmentSystem).toString()
        }
    }

    /**
     * The screen's data with each image on the environment (buildUrl); with no logo configured,
     * the product's white logo.
     */
    internal fun provideGeolocationViewData(data: OnBoardingActionScreenData): GeolocationViewData =
        GeolocationViewData(
            title = data.title,
            details = data.details,
            locationIconUrl = buildUrl(data.locationIconUrl),
            topImageUrl = buildUrl(data.topImageUrl),
            actionTitle = data.actionTitle,
            additionalIconUrl = buildUrl(data.additionalIconUrl),
            backgroundUrl = buildUrl(data.backgroundUrl),
            fullScreenBackgroundUrl = buildUrl(data.fullScreenBackgroundUrl),
            ventureLogoUrl = buildUrl(data.ventureLogoUrl) ?: logoProvider.buildLogoUrl(ProductLogoColor.WHITE),
        )

    /**
     * Back on the screen with the permission granted after it could only be given in the app
     * settings (the last outcome was pending), the location is verified.
     */
    fun handleResumeState(hasPermission: Boolean) {
        if (hasPermission && resultState.value is RequestOutcome.Pending) {
            startLocationVerification()
        }
    }

    fun chooseState() {
        // The first configured state decides which geo state is stored
        val selectedState = GeoState.entries.firstOrNull {
            // With no states, the name is null and no entry matches unless its key is null, so
            // NotSupported is saved.
            it.key == stateList.firstOrNull()?.name
        } ?: GeoState.NotSupported

        geoStateStorageManager.saveSelectedState(selectedState)

        val isGeofenceEnabled =
            remoteFeatureConfigurationProvider.isGeoFencingEnabled() && configurationProvider.isGeofencingConfigured()
        val isGeofenceValidated = configurationProvider.isGeofenceValidated()
        val isGeofenceError = configurationProvider.hasGeofenceError()

        // Navigation happens only for fencing that is remotely enabled and configured, not yet
        // validated and without an error. For example, enabled and already validated publishes the
        // state instead.
        if (isGeofenceEnabled && !isGeofenceValidated && !isGeofenceError) {
            // emit suspends, so it runs in viewModelScope rather than on the caller's thread.
            viewModelScope.launch {
                events.emit(GeoVerificationEffect.Navigate)
            }
        } else {
            // The published state is parsed by GeoState.fromValue from the same first state name.
            val geoState = GeoState.fromValue(stateList.firstOrNull()?.name)
            stateChangeObservable.publishState(geoState)
        }
    }

    fun resetState(result: RequestOutcome?) {
        viewModelScope.launch {
            // A null result leaves the previous outcome in place, and only the screen state is
            // reset.
            result?.let {
                resultState.emit(it)
            }
            // It runs after the emit in the same coroutine, so resultState already holds the new
            // outcome when the screen returns to Pending.
            uiState.update { GeofencingState.Pending }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Each call replaces any earlier listener, and every later checker result becomes a
        // GeofencingResultState.
        geofencingManager.listener = { result ->
            uiState.update { GeofencingState.GeofencingResultState(result) }
        }

        val enabledFeature = sdk.geoLocationConfig().isFeatureEnabled(
            GeoLocationFeatures.GEO_FENCING
        )
        // Verification is cleared here only when the feature check returns false.
        if (!enabledFeature) {
            enableGeofencing()
        }
    }

    fun startLocationVerification() {
        viewModelScope.launch {
            // It is set before the suspending coordinate fetch, so observers see Granted for the
            // whole fetch.
            uiState.update { GeofencingState.Granted }
            val location = deviceGPSCoordinatesProvider.getDeviceCoordinates()
            // A result with no point (denied or idle) ends here silently, leaving uiState at Granted.
            location.point?.let { point ->
                val countryCoordinates = countryCoordinatesProvider.buildLinkGroups()
                // The outcome does not come back from this call; it arrives through the listener
                // set in onCreate.
                geofencingManager.onLocationResult(
                    countryCoordinates,
                    point,
                    location
                )
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Stops the pending location request when the owner is destroyed; the geofencing listener
        // set in onCreate stays in place.
        deviceGPSCoordinatesProvider.cancelLocationRequest()
    }

    override fun refreshState() {
        uiState.update {
            GeofencingState.GeofencingRequestPermissionState(
                resultState.value is RequestOutcome.Pending
            )
        }
    }

    override fun enableGeofencing() {
        // This is the same call onCreate makes when the geofencing feature is off.
        geofencingManager.clearVerification(true)
    }
}
