/*
 * Turns device GPS fixes into an access decision held in uiState. start() registers a listener on
 * the geofence checker that maps each LocationResult to an AccessDecision. triggerLocationCheck()
 * launches a coroutine in the lifecycle scope. That coroutine fetches coordinates and hands them,
 * with freshly built link groups, to the checker. disconnect() cancels the job and removes the
 * listener. start() must run before a check for its result to reach uiState.
 */
package com.velnedex.ballybet.features.location_handler

import app.access.AccessDecision
import androidx.lifecycle.LifecycleCoroutineScope
import com.velnedex.ballybet.features.geolocation.geofencing.DeviceGPSCoordinatesProvider
import com.velnedex.ballybet.features.location_handler_contract.model.GeoVerificationTriggerType
import config.LinkGroupsMapper
import app.geolocation.GeoFencingChecker
import kotlinx.coroutines.Job
import com.velnedex.ballybet.ui.common.GeoFencingEffect
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.geo2.LocationResult
import locationhandler.LocationHandler

class GeoFencingTranslationManager(
    gpsCoordinatesProvider: DeviceGPSCoordinatesProvider,
    geofencingManager: GeoFencingChecker,
    lifecycleCoroutineScope: LifecycleCoroutineScope,
    countryCoordinatesProvider: LinkGroupsMapper,
) : LocationHandler {
    /**
     * The running location check; the screen cancels it when it finishes.
     */
    var initScope: Job? = null
    private val gpsCoordinatesProvider = gpsCoordinatesProvider
    private val geofencingManager = geofencingManager
    private val lifecycleScope = lifecycleCoroutineScope
    private val countryCoordinatesProvider = countryCoordinatesProvider
    /**
     * Starts as Granted, so the screen sees access granted until the first checker result replaces
     * it.
     */
    val uiState = MutableStateFlow<AccessDecision>(AccessDecision.Granted)

    /**
     * One-off effects of the checks for the screen (location clear, permission screen, blocked).
     */
    val uiEffects = MutableSharedFlow<GeoFencingEffect>()

    override fun start() {
        // Assigning the listener replaces any earlier one, and each result overwrites the state
        // whatever it held before.
        geofencingManager.listener = { result -> uiState.update { result.toAccessDecision() } }
    }

    override fun triggerLocationCheck(geoVerificationTriggerType: GeoVerificationTriggerType) {
            // Each call stores the new job in initScope, so disconnect() cancels only the most
            // recently launched check.
            initScope = lifecycleScope.launch {
                val locationData = gpsCoordinatesProvider.getDeviceCoordinates()

                // When no coordinates or no point come back, the checker is not called and uiState
                // keeps its last value.
                locationData?.point?.also { point ->
                    geofencingManager.onLocationResult(
                        countryCoordinatesProvider.buildLinkGroups(),
                        point,
                        locationData
                    )
                }
            }
    }

    /**
     * Stops listening: the running check is cancelled and results no longer reach [uiState].
     */
    fun disconnect() {
        initScope?.cancel()
        // Once the listener is cleared, a result the checker produces later is not mapped into
        // uiState.
        geofencingManager.listener = null
    }

    /**
     * Idle gives Denied with an empty reason, Failure gives Denied carrying its error type's text,
     * and Success gives Pending rather than Granted.
     */
    private fun LocationResult.toAccessDecision(): AccessDecision {
        return when (this) {
            LocationResult.Idle ->  { AccessDecision.Denied("") }
            is LocationResult.Failure -> { AccessDecision.Denied(errorType.toString()) }
            is LocationResult.Success -> { AccessDecision.Pending }
        }
    }
}
